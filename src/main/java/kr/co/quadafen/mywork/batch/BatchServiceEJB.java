/*
 * Remote EJB view combining BatchService methods with EJBObject.
 */
package kr.co.quadafen.mywork.batch;

public interface BatchServiceEJB extends BatchService,javax.ejb.EJBObject{
}
