/*
 * Remote home that clients look up by name to obtain MultiLanguageServiceEJB instances.
 */
package kr.co.quadafen.mywork.multiLanguage;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface MultiLanguageServiceEJBHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/MultiLanguageServiceEJB";

	public static final String JNDI_NAME = "ejb/MultiLanguageService";

	/**
	 * Callers must handle RemoteException for network failures, besides CreateException.
	 */
	public MultiLanguageServiceEJB create() throws CreateException,
			RemoteException;
}
