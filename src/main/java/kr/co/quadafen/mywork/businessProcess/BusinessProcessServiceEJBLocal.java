/*
 * Local EJB view of BusinessProcessService for callers in the same JVM.
 */
package kr.co.quadafen.mywork.businessProcess;

public interface BusinessProcessServiceEJBLocal extends BusinessProcessService, javax.ejb.EJBLocalObject{
}
