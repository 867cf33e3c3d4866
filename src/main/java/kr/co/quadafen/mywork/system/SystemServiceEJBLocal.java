package kr.co.quadafen.mywork.system;

import javax.ejb.EJBLocalObject;

/**
 * Local, in-JVM view of SystemService, adding the container's EJBLocalObject operations.
 */
public interface SystemServiceEJBLocal extends SystemService, EJBLocalObject {
}
