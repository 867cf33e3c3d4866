package kr.co.quadafen.mywork.bug;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * MyWork 버그보고 서비스 - Remote Method의 Home 메소드 담당
 */
public interface BugServiceEJBHome extends javax.ejb.EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/BugServiceEJB";
	public static final String JNDI_NAME = "ejb/BugService";
	public BugServiceEJB create()throws CreateException,RemoteException;

}
