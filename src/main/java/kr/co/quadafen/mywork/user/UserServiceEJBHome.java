package kr.co.quadafen.mywork.user;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home that the container implements; create() hands out UserServiceEJB references.
 */
public interface UserServiceEJBHome extends EJBHome{
	/**
	 * The name sits in the caller's java:comp/env component environment context.
	 */
	static final String COMP_NAME = "java:comp/env/ejb/UserServiceEJB";
	static final String JNDI_NAME = "ejb/UserService";
	
	UserServiceEJB create() throws CreateException, RemoteException;
}
