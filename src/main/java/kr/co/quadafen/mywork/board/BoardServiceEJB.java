package kr.co.quadafen.mywork.board;

/**
 * 게시판관리서비스 체계 remote interface
 * 게시판관리 업무를 원격 지원하기 위한 기능을 제공한다.
 */
public interface BoardServiceEJB extends BoardService,javax.ejb.EJBObject{
}
