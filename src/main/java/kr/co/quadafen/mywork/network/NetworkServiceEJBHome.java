/*
 * Remote home that clients look up by name to obtain NetworkServiceEJB instances.
 */
package kr.co.quadafen.mywork.network;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface NetworkServiceEJBHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/NetworkServiceEJB";

	public static final String JNDI_NAME = "ejb/NetworkService";

	/**
	 * Remote calls may fail with RemoteException as well as CreateException.
	 */
	public NetworkServiceEJB create() throws CreateException, RemoteException;
}
