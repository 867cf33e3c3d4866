package kr.co.quadafen.mywork.system;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home; create() declares no RemoteException because local calls do not travel over RMI.
 */
public interface SystemServiceEJBLocalHome extends EJBLocalHome {
	/**
	 * The name sits in the java:comp/env context; JNDI_NAME has no prefix.
	 */
	static final String COMP_NAME = "java:comp/env/ejb/SystemServiceEJBLocal";
	static final String JNDI_NAME = "ejb/SystemServiceLocal";
	
	SystemServiceEJBLocal create() throws CreateException;
}
