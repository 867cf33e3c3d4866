/*
 * Local home for obtaining MenuServiceEJBLocal objects inside the same container.
 */
package kr.co.quadafen.mywork.menu;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface MenuServiceEJBLocalHome extends EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/MenuServiceEJBLocal";

	public static final String JNDI_NAME = "ejb/MenuServiceLocal";

	/**
	 * Only CreateException is declared, because local calls do not go over RMI.
	 */
	public MenuServiceEJBLocal create() throws CreateException;
}
