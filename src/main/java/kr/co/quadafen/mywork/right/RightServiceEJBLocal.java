/*
 * Exposes RightService operations to callers in the same container, without RMI.
 */
package kr.co.quadafen.mywork.right;

import javax.ejb.EJBLocalObject;

public interface RightServiceEJBLocal extends RightService, EJBLocalObject {
}
