/*
 * Local home for obtaining ProjectServiceEJBLocal objects inside the same container.
 */
package kr.co.quadafen.mywork.project;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ProjectServiceEJBLocalHome extends EJBLocalHome {
	/**
	 * A java:comp/env name resolves only in the calling component's own naming context.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/ProjectServiceEJBLocal";

	public static final String JNDI_NAME = "ejb/ProjectServiceLocal";

	public ProjectServiceEJBLocal create() throws CreateException;
}
