/*
 * Remote home that clients look up by name to obtain ScheduleServiceEJB instances.
 */
package kr.co.quadafen.mywork.schedule;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ScheduleServiceEJBHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/ScheduleServiceEJB";

	public static final String JNDI_NAME = "ejb/ScheduleService";

	/**
	 * Remote calls may fail with RemoteException as well as CreateException.
	 */
	public ScheduleServiceEJB create() throws CreateException, RemoteException;
}
