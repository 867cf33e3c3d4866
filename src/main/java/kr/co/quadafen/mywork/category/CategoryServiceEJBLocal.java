package kr.co.quadafen.mywork.category;

/**
 * 분류체계 관리를 위한 기능을 제공하는 local interface
 */
public interface CategoryServiceEJBLocal extends CategoryService, 
		javax.ejb.EJBLocalObject {
	

}
