package kr.co.quadafen.mywork.system;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home that the container implements; create() hands out SystemServiceEJB references.
 */
public interface SystemServiceEJBHome extends EJBHome {
	/**
	 * The name sits in the caller's java:comp/env component environment context.
	 */
	static final String COMP_NAME = "java:comp/env/ejb/SystemServiceEJB";
	static final String JNDI_NAME = "ejb/SystemService";
	
	SystemServiceEJB create() throws CreateException, RemoteException;
}
