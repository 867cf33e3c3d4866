/*
 * Local home that creates the in-process batch service view.
 */
package kr.co.quadafen.mywork.batch;

import javax.ejb.CreateException;

public interface BatchServiceEJBLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/BatchServiceEJBLocal";
	/**
	 * Matches ServiceCaller's local lookup name for BatchService.
	 */
	public static final String JNDI_NAME = "ejb/BatchServiceLocal";
	public BatchServiceEJBLocal create() throws CreateException;

}
