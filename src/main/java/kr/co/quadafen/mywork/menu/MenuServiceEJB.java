/*
 * Exposes the MenuService operations as a remote EJB object, callable over RMI.
 */
package kr.co.quadafen.mywork.menu;

import javax.ejb.EJBObject;

public interface MenuServiceEJB extends MenuService, EJBObject {
}
