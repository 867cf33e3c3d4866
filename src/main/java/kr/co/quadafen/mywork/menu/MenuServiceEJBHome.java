/*
 * Remote home that clients look up by name to obtain MenuServiceEJB instances.
 */
package kr.co.quadafen.mywork.menu;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface MenuServiceEJBHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/MenuServiceEJB";

	public static final String JNDI_NAME = "ejb/MenuService";

	/**
	 * Remote calls may fail with RemoteException as well as CreateException.
	 */
	public MenuServiceEJB create() throws CreateException, RemoteException;
}
