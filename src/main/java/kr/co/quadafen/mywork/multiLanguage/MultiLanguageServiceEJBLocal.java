/*
 * Exposes MultiLanguageService operations to callers in the same container, without RMI.
 */
package kr.co.quadafen.mywork.multiLanguage;

import javax.ejb.EJBLocalObject;

public interface MultiLanguageServiceEJBLocal extends MultiLanguageService,
		EJBLocalObject {
}
