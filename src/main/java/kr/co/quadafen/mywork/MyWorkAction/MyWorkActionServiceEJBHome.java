/*
 * Remote home for the MyWorkAction bean, where clients obtain its remote view.
 */
package kr.co.quadafen.mywork.MyWorkAction;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface MyWorkActionServiceEJBHome extends javax.ejb.EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/MyWorkActionServiceEJB";
	public static final String JNDI_NAME = "ejb/MyWorkActionService";
	/**
	 * ServiceCaller calls every method named create reflectively and keeps the result as its proxy
	 * target.
	 */
	public  MyWorkActionServiceEJB create() throws CreateException,RemoteException;
	
}
