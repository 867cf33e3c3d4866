/*
 * Local home for obtaining RightServiceEJBLocal objects inside the same container.
 */
package kr.co.quadafen.mywork.right;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface RightServiceEJBLocalHome extends EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/RightServiceEJBLocal";

	public static final String JNDI_NAME = "ejb/RightServiceLocal";

	/**
	 * Only CreateException is declared, because local calls do not go over RMI.
	 */
	public RightServiceEJBLocal create() throws CreateException;
}
