/*
 * Exposes the RightService operations as a remote EJB object, callable over RMI.
 */
package kr.co.quadafen.mywork.right;

import javax.ejb.EJBObject;

public interface RightServiceEJB extends RightService, EJBObject {
}
