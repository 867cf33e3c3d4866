/*
 * Local home for obtaining OptionServiceEJBLocal objects inside the same container.
 */
package kr.co.quadafen.mywork.option;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface OptionServiceEJBLocalHome extends EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/OptionServiceEJBLocal";

	public static final String JNDI_NAME = "ejb/OptionServiceLocal";

	/**
	 * Only CreateException is declared, because local calls do not go over RMI.
	 */
	public OptionServiceEJBLocal create() throws CreateException;
}
