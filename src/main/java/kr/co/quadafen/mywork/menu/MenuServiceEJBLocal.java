/*
 * Exposes MenuService operations to callers in the same container, without RMI.
 */
package kr.co.quadafen.mywork.menu;

import javax.ejb.EJBLocalObject;

public interface MenuServiceEJBLocal extends MenuService, EJBLocalObject {
}
