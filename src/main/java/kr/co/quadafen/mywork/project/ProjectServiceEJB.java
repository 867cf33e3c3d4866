/*
 * Exposes the ProjectService operations as a remote EJB object, callable over RMI.
 */
package kr.co.quadafen.mywork.project;

import javax.ejb.EJBObject;

public interface ProjectServiceEJB extends ProjectService, EJBObject {
}
