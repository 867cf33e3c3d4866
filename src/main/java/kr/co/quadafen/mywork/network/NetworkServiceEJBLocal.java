/*
 * Exposes NetworkService operations to callers in the same container, without RMI.
 */
package kr.co.quadafen.mywork.network;

import javax.ejb.EJBLocalObject;

public interface NetworkServiceEJBLocal extends NetworkService, EJBLocalObject {
}
