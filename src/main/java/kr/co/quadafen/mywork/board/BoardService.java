/*
 * Declares the operations callers use on boards, their articles, article revisions, category
 * schemes and group access entries; BoardServiceBase implements them through SQL map statements.
 * Every method declares RemoteException and SQLException, so a caller may sit behind a remote
 * boundary and must handle database failure. Lookups by number also declare a not-found exception
 * for a missing board or article.
 */
package kr.co.quadafen.mywork.board;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.board.exception.ArticleNotFoundException;
import kr.co.quadafen.mywork.board.exception.BoardNotFoundException;
import kr.co.quadafen.mywork.board.exception.ExistedBoardException;
import kr.co.quadafen.mywork.board.model.Article;
import kr.co.quadafen.mywork.board.model.ArticleSearchParameter;
import kr.co.quadafen.mywork.board.model.Board;
import kr.co.quadafen.mywork.board.model.BoardSchemeInfo;
import kr.co.quadafen.mywork.board.model.BoardSearchParameter;
import kr.co.quadafen.mywork.category.exception.CategorySchemeNotFoundException;
import kr.co.quadafen.mywork.common.model.MyWorkList;

public interface BoardService {
	/**
	 * Takes the Category objects to store with the new article; the implementation writes them
	 * under the article's first revision.
	 */
	int createArticle(Article article, List categoryList)throws RemoteException, SQLException;
	int replyArticle(Article article) throws RemoteException, SQLException, ArticleNotFoundException;
	MyWorkList listArticle(ArticleSearchParameter articleSearchParameter) throws RemoteException, SQLException;
	String addBoard(Board board)throws RemoteException, SQLException, ExistedBoardException;
	int updateBoard(Board board)throws RemoteException, SQLException;
	int deleteBoard(String boardNo) throws RemoteException, SQLException, BoardNotFoundException;
	int deleteArticle(String articleNo) throws RemoteException, SQLException, ArticleNotFoundException;
	Board findBoard(String no) throws RemoteException, SQLException, BoardNotFoundException;
	Article findArticle(String articleNo) throws RemoteException, SQLException, ArticleNotFoundException;
	/**
	 * Access entries are kept per article revision, so both the article number and the revision
	 * are needed.
	 */
	List findArticleAccessGroupList(String articleNo, int revision) throws RemoteException, SQLException, ArticleNotFoundException;
	List findBoardList(int currentPage, int countPerPage)throws RemoteException, SQLException;
	/**
	 * Paged form: the returned MyWorkList carries the total row count along with one page of
	 * boards.
	 */
	MyWorkList findBoardList(BoardSearchParameter boardSearchParameter)throws RemoteException, SQLException;
	List findBoardAccessGroupList(String boardNo)throws RemoteException, SQLException, BoardNotFoundException;
	List findAccessibleBoardListByUserNo(String no)throws RemoteException, SQLException;
	String addCategoryScheme(BoardSchemeInfo boardSchemeInfo) throws RemoteException, SQLException;
	int deleteCategoryScheme(String boardNo, String schemeNo) throws RemoteException, SQLException;
	String addAccessGroup(Board board, String groupNo, int groupType, int accessRight)throws RemoteException, SQLException;
	int deleteAccessGroup(String boardAccessInfoNo)throws RemoteException, SQLException;
	String addArticleAccessGroup(Article article, String groupNo, int groupType, int accessRight)throws RemoteException, SQLException;
	int deleteArticleAccessGroup(String articleAccessGroupNo)throws RemoteException, SQLException;
	MyWorkList getCategoryList(String articleNo, int revision)throws RemoteException, SQLException;
	/**
	 * Stores the article as a new revision; CategorySchemeNotFoundException signals a category
	 * whose scheme cannot be loaded.
	 */
	int modifyArticle(Article article, List categoryList)throws RemoteException, SQLException,ArticleNotFoundException, CategorySchemeNotFoundException;
}
