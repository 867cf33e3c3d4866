/*
 * Exposes the ScheduleService operations as a remote EJB object, callable over RMI.
 */
package kr.co.quadafen.mywork.schedule;

import javax.ejb.EJBObject;

public interface ScheduleServiceEJB extends ScheduleService, EJBObject {
}
