/*
 * Local home; ServiceCaller locates it by appending "EJBLocalHome" to the interface name.
 */
package kr.co.quadafen.mywork.MyWorkAction;

import javax.ejb.CreateException;

public interface MyWorkActionServiceEJBLocalHome extends
		javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/MyWorkActionServiceEJBLocal";
	/**
	 * Same string ServiceCaller builds for local lookup: "ejb/", simple name, "Local".
	 */
	public static final String JNDI_NAME = "ejb/MyWorkActionServiceLocal";
	public MyWorkActionServiceEJBLocal create() throws CreateException;

}
