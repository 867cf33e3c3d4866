package kr.co.quadafen.mywork.board;

import javax.ejb.CreateException;

/**
 * 게시판관리서비스 체계 local interface
 * 게시판관리 업무를 지원하기 위한 기능을 제공한다.
 */
public interface BoardServiceEJBLocalHome extends
		javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/BoardServiceEJBLocal";
	/**
	 * ServiceCaller type 2 looks up "ejb/" plus simple name plus "Local"; changing this breaks
	 * that lookup.
	 */
	public static final String JNDI_NAME = "ejb/BoardServiceLocal";
	public BoardServiceEJBLocal create()throws CreateException;

}
