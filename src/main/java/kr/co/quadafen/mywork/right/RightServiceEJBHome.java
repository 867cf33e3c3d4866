/*
 * Remote home that clients look up by name to obtain RightServiceEJB instances.
 */
package kr.co.quadafen.mywork.right;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RightServiceEJBHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/RightServiceEJB";

	public static final String JNDI_NAME = "ejb/RightService";

	/**
	 * Remote calls may fail with RemoteException as well as CreateException.
	 */
	public RightServiceEJB create() throws CreateException, RemoteException;
}
