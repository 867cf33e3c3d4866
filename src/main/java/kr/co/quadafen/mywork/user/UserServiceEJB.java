/*
 * Remote view of UserService, adding the container's EJBObject operations to its methods.
 */
package kr.co.quadafen.mywork.user;

import javax.ejb.EJBObject;

public interface UserServiceEJB extends UserService, EJBObject{
	
}
