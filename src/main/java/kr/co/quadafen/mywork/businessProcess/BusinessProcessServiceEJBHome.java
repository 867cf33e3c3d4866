/*
 * Remote home for the business process bean; create() returns the remote view that ServiceCaller's
 * proxy forwards calls to.
 */
package kr.co.quadafen.mywork.businessProcess;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * 업부프로세스 관리를 위한 기능을 제공하는 remote interface
 */
public interface BusinessProcessServiceEJBHome extends
		javax.ejb.EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/BusinessProcessServiceEJB";
	/**
	 * Equals "ejb/" plus the simple name, ServiceCaller's remote lookup key.
	 */
	public static final String JNDI_NAME = "ejb/BusinessProcessService";
	public BusinessProcessServiceEJB create()throws CreateException,RemoteException;

}
