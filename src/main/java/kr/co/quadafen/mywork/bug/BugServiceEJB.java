package kr.co.quadafen.mywork.bug;

/**
 * MyWork 버그보고 로직을 담당하는 Remote Business Interface 
 * EJB.
 */
public interface BugServiceEJB extends BugService,javax.ejb.EJBObject{
}
