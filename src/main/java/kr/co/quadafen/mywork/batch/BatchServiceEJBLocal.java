/*
 * Local EJB view of BatchService for callers in the same JVM.
 */
package kr.co.quadafen.mywork.batch;

public interface BatchServiceEJBLocal extends BatchService,javax.ejb.EJBLocalObject{
}
