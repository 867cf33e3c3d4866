/*
 * Exposes the OptionService operations as a remote EJB object, callable over RMI.
 */
package kr.co.quadafen.mywork.option;

import javax.ejb.EJBObject;

public interface OptionServiceEJB extends OptionService, EJBObject {
}
