/*
 * Local EJB view of BugService, the object ServiceCaller obtains from create().
 */
package kr.co.quadafen.mywork.bug;

public interface BugServiceEJBLocal extends BugService,javax.ejb.EJBLocalObject{
}
