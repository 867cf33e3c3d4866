package kr.co.quadafen.mywork.addressBook;

/**
 * Service whose EJB views are declared; it has no business method yet.
 */
public interface AddressBookService {
}
