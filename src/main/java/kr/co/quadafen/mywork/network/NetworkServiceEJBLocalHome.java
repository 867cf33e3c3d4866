/*
 * Local home for obtaining NetworkServiceEJBLocal objects inside the same container.
 */
package kr.co.quadafen.mywork.network;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface NetworkServiceEJBLocalHome extends EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/NetworkServiceEJBLocal";

	public static final String JNDI_NAME = "ejb/NetworkServiceLocal";

	/**
	 * Only CreateException is declared, because local calls do not go over RMI.
	 */
	public NetworkServiceEJBLocal create() throws CreateException;
}
