/*
 * Exposes ProjectService operations to callers in the same container, without RMI.
 */
package kr.co.quadafen.mywork.project;

import javax.ejb.EJBLocalObject;

public interface ProjectServiceEJBLocal extends ProjectService, EJBLocalObject {
}
