/*
 * Local home for the business process bean; ServiceCaller finds it by appending "EJBLocalHome".
 */
package kr.co.quadafen.mywork.businessProcess;

import javax.ejb.CreateException;

/**
 * 업부프로세스 관리를 위한 기능을 제공하는 local interface
 */
public interface BusinessProcessServiceEJBLocalHome extends
		javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/BusinessProcessServiceEJBLocal";
	/**
	 * Matches ServiceCaller's local lookup: simple name plus "Local".
	 */
	public static final String JNDI_NAME = "ejb/BusinessProcessServiceLocal";
	public BusinessProcessServiceEJBLocal create()throws CreateException;

}
