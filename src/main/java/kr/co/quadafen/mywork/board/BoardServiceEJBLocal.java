/*
 * Local EJB view of BoardService for callers in the same JVM.
 */
package kr.co.quadafen.mywork.board;

public interface BoardServiceEJBLocal extends BoardService,javax.ejb.EJBLocalObject{
}
