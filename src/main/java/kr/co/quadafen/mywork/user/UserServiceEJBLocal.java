package kr.co.quadafen.mywork.user;

import javax.ejb.EJBLocalObject;

/**
 * Local view of UserService: each business method call goes through the container.
 */
public interface UserServiceEJBLocal extends UserService, EJBLocalObject{
	
}
