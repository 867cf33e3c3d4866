/*
 * Exposes the ExtAttrService operations as a remote EJB object, callable over RMI.
 */
package kr.co.quadafen.mywork.extAttr;

import javax.ejb.EJBObject;

public interface ExtAttrServiceEJB extends ExtAttrService, EJBObject {}
