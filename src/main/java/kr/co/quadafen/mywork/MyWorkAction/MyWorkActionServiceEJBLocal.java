/*
 * Local EJB view of MyWorkActionService for callers in the same JVM.
 */
package kr.co.quadafen.mywork.MyWorkAction;

public interface MyWorkActionServiceEJBLocal extends MyWorkActionService, javax.ejb.EJBLocalObject{

}
