/*
 * Local home for the bug bean; its create() result becomes the proxy target.
 */
package kr.co.quadafen.mywork.bug;

import javax.ejb.CreateException;

public interface BugServiceEJBLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/BugServiceEJBLocal";
	/**
	 * Equals "ejb/BugService" plus "Local", the name ServiceCaller looks up.
	 */
	public static final String JNDI_NAME = "ejb/BugServiceLocal";
	public BugServiceEJBLocal create() throws CreateException;

}
