/*
 * Remote home that clients look up by name to obtain OptionServiceEJB instances.
 */
package kr.co.quadafen.mywork.option;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface OptionServiceEJBHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/OptionServiceEJB";

	public static final String JNDI_NAME = "ejb/OptionService";

	/**
	 * Remote calls may fail with RemoteException as well as CreateException.
	 */
	public OptionServiceEJB create() throws CreateException, RemoteException;
}
