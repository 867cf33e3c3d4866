/*
 * Exposes the NetworkService operations as a remote EJB object, callable over RMI.
 */
package kr.co.quadafen.mywork.network;

import javax.ejb.EJBObject;

public interface NetworkServiceEJB extends NetworkService, EJBObject {
}
