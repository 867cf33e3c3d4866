/*
 * Remote view of SystemService, adding the container's EJBObject operations to its methods.
 */
package kr.co.quadafen.mywork.system;

import javax.ejb.EJBObject;

public interface SystemServiceEJB extends SystemService, EJBObject {
}
