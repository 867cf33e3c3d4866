/*
 * Exposes the MultiLanguageService operations as a remote EJB object, callable over RMI.
 */
package kr.co.quadafen.mywork.multiLanguage;

import javax.ejb.EJBObject;

public interface MultiLanguageServiceEJB extends MultiLanguageService,
		EJBObject {
}
