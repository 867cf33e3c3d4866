/*
 * Local EJB view of AddressBookService for callers in the same JVM.
 */
package kr.co.quadafen.mywork.addressBook;

public interface AddressBookServiceEJBLocal extends  AddressBookService, javax.ejb.EJBLocalObject{

}
