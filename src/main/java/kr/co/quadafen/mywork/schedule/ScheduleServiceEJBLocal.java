/*
 * Exposes ScheduleService operations to callers in the same container, without RMI.
 */
package kr.co.quadafen.mywork.schedule;

import javax.ejb.EJBLocalObject;

public interface ScheduleServiceEJBLocal extends ScheduleService,
		EJBLocalObject {
}
