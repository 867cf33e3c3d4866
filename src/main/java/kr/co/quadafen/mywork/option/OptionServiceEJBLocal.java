/*
 * Exposes OptionService operations to callers in the same container, without RMI.
 */
package kr.co.quadafen.mywork.option;

import javax.ejb.EJBLocalObject;

public interface OptionServiceEJBLocal extends OptionService, EJBLocalObject {
}
