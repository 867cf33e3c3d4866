/*
 * Local home for UserService; create() returns a UserServiceEJBLocal without RMI.
 */
package kr.co.quadafen.mywork.user;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface UserServiceEJBLocalHome extends EJBLocalHome{
	/**
	 * The name sits in the java:comp/env context; JNDI_NAME has no prefix.
	 */
	static final String COMP_NAME = "java:comp/env/ejb/UserServiceEJBLocal";
	static final String JNDI_NAME = "ejb/UserServiceLocal";
	
	UserServiceEJBLocal create() throws CreateException;
}
