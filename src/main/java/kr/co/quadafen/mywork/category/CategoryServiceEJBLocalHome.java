/*
 * Local home creating the in-process category service view for the proxy.
 */
package kr.co.quadafen.mywork.category;

import javax.ejb.CreateException;

/**
 * 분류체계 관리를 위한 기능을 제공하는 local interface
 */
public interface CategoryServiceEJBLocalHome extends
		javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/CategoryServiceEJBLocal";
	/**
	 * Matches ServiceCaller's local lookup name for CategoryService.
	 */
	public static final String JNDI_NAME = "ejb/CategoryServiceLocal";
	public CategoryServiceEJBLocal create()throws CreateException;

}
