/*
 * Remote home for the category bean; ServiceCaller locates it by appending "EJBHome".
 */
package kr.co.quadafen.mywork.category;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 *  분류체계 관리를 위한 기능을 제공하는 remote interface
 */
public interface CategoryServiceEJBHome extends
		javax.ejb.EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/CategoryServiceEJB";
	/**
	 * Same as "ejb/" plus the simple name, ServiceCaller's remote lookup key.
	 */
	public static final String JNDI_NAME = "ejb/CategoryService";
	public CategoryServiceEJB create()throws CreateException,RemoteException;

}
