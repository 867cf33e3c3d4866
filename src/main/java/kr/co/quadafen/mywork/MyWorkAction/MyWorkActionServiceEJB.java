/*
 * Remote EJB view exposing MyWorkActionService business methods to clients.
 */
package kr.co.quadafen.mywork.MyWorkAction;

public interface MyWorkActionServiceEJB extends MyWorkActionService,javax.ejb.EJBObject{
}
