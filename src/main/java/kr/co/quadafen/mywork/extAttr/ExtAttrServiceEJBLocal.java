/*
 * Exposes ExtAttrService operations to callers in the same container, without RMI.
 */
package kr.co.quadafen.mywork.extAttr;

import javax.ejb.EJBLocalObject;

public interface ExtAttrServiceEJBLocal extends ExtAttrService, EJBLocalObject {
}
