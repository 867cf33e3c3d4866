/*
 * Remote home that clients look up by name to obtain ProjectServiceEJB instances.
 */
package kr.co.quadafen.mywork.project;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ProjectServiceEJBHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/ProjectServiceEJB";

	public static final String JNDI_NAME = "ejb/ProjectService";

	/**
	 * Remote calls may fail with RemoteException as well as CreateException.
	 */
	public ProjectServiceEJB create() throws CreateException, RemoteException;
}
