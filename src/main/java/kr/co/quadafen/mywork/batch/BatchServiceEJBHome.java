/*
 * Remote home; ServiceCaller loads it by appending "EJBHome" to BatchService's name.
 */
package kr.co.quadafen.mywork.batch;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface BatchServiceEJBHome extends javax.ejb.EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/BatchServiceEJB";
	/**
	 * Same as "ejb/" plus the simple name, as ServiceCaller forms it.
	 */
	public static final String JNDI_NAME = "ejb/BatchService";
	public BatchServiceEJB create()throws CreateException,RemoteException;

}
