/*
 * Local home for obtaining ScheduleServiceEJBLocal objects inside the same container.
 */
package kr.co.quadafen.mywork.schedule;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ScheduleServiceEJBLocalHome extends EJBLocalHome {
	/**
	 * A java:comp/env name resolves only in the calling component's own naming context.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/ScheduleServiceEJBLocal";

	public static final String JNDI_NAME = "ejb/ScheduleServiceLocal";

	public ScheduleServiceEJBLocal create() throws CreateException;
}
