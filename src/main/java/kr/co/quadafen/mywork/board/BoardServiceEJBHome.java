package kr.co.quadafen.mywork.board;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * 게시판관리서비스 체계 remote interface
 * 게시판관리 업무를 원격 지원하기 위한 기능을 제공한다.
 */
public interface BoardServiceEJBHome extends javax.ejb.EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/BoardServiceEJB";
	/**
	 * ServiceCaller type 3 derives "ejb/BoardService" from the interface name, so this value must
	 * match it.
	 */
	public static final String JNDI_NAME = "ejb/BoardService";
	public BoardServiceEJB create()throws CreateException,RemoteException;

}
