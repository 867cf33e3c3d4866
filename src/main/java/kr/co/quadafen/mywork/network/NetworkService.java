package kr.co.quadafen.mywork.network;

/**
 * Service whose EJB views are declared; it has no business method yet.
 */
public interface NetworkService {
}
