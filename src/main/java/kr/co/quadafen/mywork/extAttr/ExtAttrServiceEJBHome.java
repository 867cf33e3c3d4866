/*
 * Remote home that clients look up by name to obtain ExtAttrServiceEJB instances.
 */
package kr.co.quadafen.mywork.extAttr;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ExtAttrServiceEJBHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/ExtAttrServiceEJB";

	public static final String JNDI_NAME = "ejb/ExtAttrService";

	/**
	 * Remote calls may fail with RemoteException as well as CreateException.
	 */
	public ExtAttrServiceEJB create() throws CreateException, RemoteException;
}
