/*
 * Local home for obtaining MultiLanguageServiceEJBLocal objects inside the same container.
 */
package kr.co.quadafen.mywork.multiLanguage;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface MultiLanguageServiceEJBLocalHome extends EJBLocalHome {
	/**
	 * A java:comp/env name resolves only in the calling component's own naming context.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/MultiLanguageServiceEJBLocal";

	public static final String JNDI_NAME = "ejb/MultiLanguageServiceLocal";

	public MultiLanguageServiceEJBLocal create() throws CreateException;
}
