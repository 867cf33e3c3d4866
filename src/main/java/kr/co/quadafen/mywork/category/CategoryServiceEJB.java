package kr.co.quadafen.mywork.category;

/**
 * 분류체계 관리를 위한 기능을 제공하는 remote interface
 */
public interface CategoryServiceEJB extends CategoryService, 
		javax.ejb.EJBObject {
}
