package kr.co.quadafen.mywork.user;

import javax.ejb.EJBLocalObject;

/**
 * Local view whose methods come through UserServiceEJB, along with that interface's signatures.
 */
public interface UserServiceEJBLocal extends UserServiceEJB, EJBLocalObject{
	
}
