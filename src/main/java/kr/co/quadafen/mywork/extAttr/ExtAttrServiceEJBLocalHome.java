/*
 * Local home for obtaining ExtAttrServiceEJBLocal objects inside the same container.
 */
package kr.co.quadafen.mywork.extAttr;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ExtAttrServiceEJBLocalHome extends EJBLocalHome {
	/**
	 * A java:comp/env name resolves only in the calling component's own naming context.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/ExtAttrServiceEJBLocal";

	public static final String JNDI_NAME = "ejb/ExtAttrServiceLocal";

	public ExtAttrServiceEJBLocal create() throws CreateException;
}
