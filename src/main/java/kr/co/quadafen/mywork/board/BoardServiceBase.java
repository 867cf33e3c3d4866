/*
 * Maps each board-service call onto a named SQL map statement through one SqlMapClient taken from
 * SqlMapConfig. Articles are versioned: creation writes revision 1, and modification runs
 * Board.obsolateOtherArticles and then inserts a row under the same number with the next revision.
 * Categories and access entries are stored per article number and revision. createArticle,
 * replyArticle and modifyArticle each end by calling addArticleAccessGroup. findArticle combines
 * the article row, its revision list and the current revision's categories, and replyArticle
 * relies on it to read the parent.
 */
package kr.co.quadafen.mywork.board;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.quadafen.mywork.board.exception.ArticleNotFoundException;
import kr.co.quadafen.mywork.board.exception.BoardNotFoundException;
import kr.co.quadafen.mywork.board.exception.ExistedBoardException;
import kr.co.quadafen.mywork.board.model.Article;
import kr.co.quadafen.mywork.board.model.ArticleAccessGroup;
import kr.co.quadafen.mywork.board.model.ArticleSearchParameter;
import kr.co.quadafen.mywork.board.model.Board;
import kr.co.quadafen.mywork.board.model.BoardAccessGroup;
import kr.co.quadafen.mywork.board.model.BoardSchemeInfo;
import kr.co.quadafen.mywork.board.model.BoardSearchParameter;
import kr.co.quadafen.mywork.category.CategoryService;
import kr.co.quadafen.mywork.category.CategoryServiceBase;
import kr.co.quadafen.mywork.category.exception.CategorySchemeNotFoundException;
import kr.co.quadafen.mywork.category.model.Category;
import kr.co.quadafen.mywork.category.model.CategoryScheme;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BoardServiceBase implements BoardService {
	private Log log = LogFactory.getLog(this.getClass());
	
	/**
	 * Every method below issues its statements through this client, and none starts a transaction
	 * here, so a multi-statement method runs its steps as separate calls.
	 */
	private SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();
	public SqlMapClient getSqlMap() {
		return sqlMap;
	}
	public static BoardServiceBase instance(){
		return new BoardServiceBase();
	}
	/**
	 * Numbers the new article one past the board's maximum from Board.getMaxNum, so a maximum of
	 * 41 gives num 42. It starts the article at idx 1, revision 1, current flag 1 and status 1.
	 * Returns 1 when no exception is thrown.
	 */
	public int createArticle(Article article, List categoryList) throws SQLException {
		int boardMaxNum = (Integer)sqlMap.queryForObject("Board.getMaxNum", article.getBoardNo());
		article.setNum(boardMaxNum + 1);
		article.setIdx(1);
		Calendar now_calendar = new GregorianCalendar();
		long now_time_long = now_calendar.getTimeInMillis();
		// Milliseconds are divided down to whole seconds before the int cast, e.g. 5,500 ms
		// becomes 5.
		int now_time = (int)(now_time_long / 1000);
		article.setFilluptime(now_time);//as unix time
		article.setRevision(1);
		article.setIscurrent(1);		
		int status_insert = 1;
		article.setStatus(status_insert);
		// The key from this insert is the article number each category is stored under, so the
		// insert must come before the loop.
		String articleNo = (String)sqlMap.insert("Board.insertArticle", article);
		
		for (int i = 0; i < categoryList.size(); i++) {
			Category category = (Category)categoryList.get(i);
			category.setArticleNo(articleNo);
			category.setRevision(1);
			sqlMap.insert("Board.insertCategory", category);
		}

		// Uses the article's id_no as group number, with group type 3 and access right 14, for
		// revision 1.
		addArticleAccessGroup(article, article.getId_no(), 3, 14);
		return 1;
	}
	/**
	 * Loads the parent through findArticle, which throws ArticleNotFoundException if replyto names
	 * no article. The reply goes one level deeper, so a parent at depth 0 gives depth 1, and it
	 * takes the parent's num and idx. Returns the row count of the second update.
	 */
	public int replyArticle(Article article) throws SQLException, ArticleNotFoundException {
		Article parentArticle = findArticle(article.getReplyto());
		article.setReplydepth(parentArticle.getReplydepth() + 1);
		article.setReplyto(parentArticle.getNo());
		Calendar now_calendar = new GregorianCalendar();
		long now_time_long = now_calendar.getTimeInMillis();
		int now_time = (int)(now_time_long / 1000);
		article.setFilluptime(now_time);//as unix time
		
		int status_insert = 1;
		article.setStatus(status_insert);
		article.setNum(parentArticle.getNum());
		article.setIdx(parentArticle.getIdx() );
		article.setRevision(1);
		article.setIscurrent(1);		
		
		int result = -1;
		// Both updates take the parent and run before the reply row is inserted, so whatever
		// Board.increaseArticleIdx changes is in place when the reply is written with the parent's
		// idx.
		result = sqlMap.update("Board.increaseArticleIdx", parentArticle);
		result = sqlMap.update("Board.updateArticleReplyOn", parentArticle);
		String articleNo = (String)sqlMap.insert("Board.replyArticle", article);
		// Copies the parent's categories as findArticle loaded them for the parent's current
		// revision. The parent's own Category objects are retargeted to the reply's number and
		// revision 1.
		List categoryList = parentArticle.getCategoryList();
		
		for (int i = 0; i < categoryList.size(); i++) {
			Category category = (Category)categoryList.get(i);
			category.setArticleNo(articleNo);
			category.setRevision(1);
			sqlMap.insert("Board.insertCategory", category);
		}
		addArticleAccessGroup(article, article.getId_no(), 3, 14);
		return result;
	}
	
	/**
	 * The incoming revision is bumped, e.g. 3 to 4, before the old rows are updated and the new
	 * row is inserted under the same number. Categories are stored for the new revision. For a
	 * top-level article, each category whose scheme has propagateParent "1" is also written to
	 * every child article. Returns 1 when no exception is thrown.
	 */
	public int modifyArticle(Article article, List categoryList) throws SQLException, ArticleNotFoundException, CategorySchemeNotFoundException {
		Calendar now_calendar = new GregorianCalendar();
		long now_time_long = now_calendar.getTimeInMillis();
		int now_time = (int)(now_time_long / 1000);
		article.setFilluptime(now_time);//as unix time		
		int newRevision = article.getRevision() + 1;
		article.setRevision(newRevision);
		article.setIscurrent(1);		
		int status_insert = 1;
		article.setStatus(status_insert);
		
		int result = -1;
		result = sqlMap.update("Board.obsolateOtherArticles", article);
		sqlMap.insert("Board.insertArticleWithSameNo", article);
		CategoryService categoryService = new CategoryServiceBase();
		
		for (int i = 0; i < categoryList.size(); i++) {
			Category category = (Category)categoryList.get(i);
			category.setArticleNo(article.getNo());
			category.setRevision(newRevision);
			String categoryNo = (String)sqlMap.insert("Board.insertCategory", category);
			// A null replyto or "0" marks a top-level article, and only those push categories to
			// children.
			if (article.getReplyto() == null || article.getReplyto().equals("0")) {
				CategoryScheme categoryScheme;
				// Any failure of the scheme lookup is printed and rethrown as
				// CategorySchemeNotFoundException. This stops the loop after the current category
				// row has already been inserted.
				try {
					categoryScheme = categoryService.findCategoryScheme(category.getSchemeNo());
				} catch (Exception e) {
					e.printStackTrace();
					throw new CategorySchemeNotFoundException("category Scheme not found.");
				}
				if (categoryScheme.getPropagateParent().equals("1")) {
					List childArticleList = sqlMap.queryForList("Board.getChildArticleList", article.getNo());
					for (int j = 0; j < childArticleList.size(); j++) {
						Article childArticle = (Article)childArticleList.get(j);
						// The same Category object is pointed at each child in turn, so after the
						// loop its articleNo holds the last child's number.
						category.setArticleNo(childArticle.getNo());
						result = sqlMap.update("Board.updateCategoryOnlyByArticleNo", category);
					}
				}
			}
		}
		
		addArticleAccessGroup(article, article.getId_no(), 3, 14);
		return 1;
	}
	
	
	/**
	 * Counts matching rows first, then pulls a requested page beyond the reported page count back
	 * to that count before fetching. For example, if 25 rows at 10 per page report 3 pages, a
	 * request for page 5 becomes page 3. The parameter object is modified in place.
	 */
	public MyWorkList listArticle(ArticleSearchParameter articleSearchParameter) throws SQLException {
		MyWorkList resultList = new MyWorkList();
		resultList.setPerPage(articleSearchParameter.getRowsPerPage());
		resultList.setTotalRows((Integer)sqlMap.queryForObject("Board.getArticleListNumRows", articleSearchParameter));
		if (resultList.getPageNum() < articleSearchParameter.getCurrentPage()) {
			articleSearchParameter.setCurrentPage(resultList.getPageNum());
		}
		resultList.setList(sqlMap.queryForList("Board.getArticleList", articleSearchParameter));
		return resultList;
	}
	
	/**
	 * Rejects a name Board.getBoardByName already returns; otherwise returns the insert's
	 * generated key as a String.
	 */
	public String addBoard(Board board) throws SQLException, ExistedBoardException {		
		if (sqlMap.queryForObject("Board.getBoardByName", board.getBoardName()) != null) {
			throw new ExistedBoardException(board.getBoardName() + "board already exist.");
		}
		return (String) sqlMap.insert("Board.addBoard", board);
	}
	public int updateBoard(Board board) throws SQLException {		
		return sqlMap.update("Board.updateBoard", board);
	}
	/**
	 * The existence check makes a missing board raise BoardNotFoundException instead of returning
	 * a count of 0; deleteArticle follows the same pattern.
	 */
	public int deleteBoard(String boardNo) throws SQLException, BoardNotFoundException {		
		if (sqlMap.queryForObject("Board.getBoardByNo", boardNo) == null) {
			throw new BoardNotFoundException("board does not exist.");
		}
		return sqlMap.delete("Board.deleteBoardByNo", boardNo);
	}
	public int deleteArticle(String articleNo) throws SQLException, ArticleNotFoundException {
		if (sqlMap.queryForObject("Board.getArticleByNo", articleNo) == null) {
			throw new ArticleNotFoundException("article does not exist.");
		}
		return sqlMap.delete("Board.deleteArticleByNo", articleNo);
	}
	public Board findBoard(String boardNo) throws SQLException, BoardNotFoundException {
		Board board = (Board)sqlMap.queryForObject("Board.getBoardByNo", boardNo);
		if (board == null) {
			throw new BoardNotFoundException("board does not exist.");
		}
		return board;
	}
	/**
	 * Adds to the row its revision list from Board.getArticleListByNo and the categories of the
	 * revision the row carries.
	 */
	public Article findArticle(String articleNo) throws SQLException, ArticleNotFoundException {
		Article article = (Article)sqlMap.queryForObject("Board.getArticleByNo", articleNo);
		if (article == null) {
			throw new ArticleNotFoundException("article does not exist.");		
		}
		List articleRevisionList = sqlMap.queryForList("Board.getArticleListByNo", articleNo);		
		article.setRevisionList(articleRevisionList);	
		MyWorkList categoryList = getCategoryList(article.getNo(), article.getRevision());
		article.setCategoryList(categoryList.getList());
		return article;
	}
	public List findArticleAccessGroupList(String articleNo, int revision) throws SQLException, ArticleNotFoundException {
		Article article =  new Article();
		article.setNo(articleNo);
		article.setRevision(revision);
		List articleAccessGroupList = sqlMap.queryForList("Board.getArticleAccessGroupListByArticle", article);
		if (articleAccessGroupList == null) {
			throw new ArticleNotFoundException("article does not exist.");
		}
		return articleAccessGroupList;
	}
	public List findBoardList(int currentPage,int countPerPage) throws SQLException {
		return sqlMap.queryForList("Board.getBoardList");
	}
	/**
	 * Same paging steps as listArticle, but any exception, SQLException included, is printed and
	 * replaced by a RuntimeException with no message.
	 */
	public MyWorkList findBoardList(BoardSearchParameter boardSearchParameter) throws SQLException {
		try {
			MyWorkList resultList = new MyWorkList();
			resultList.setPerPage(boardSearchParameter.getRowsPerPage());
			resultList.setTotalRows((Integer)sqlMap.queryForObject("Board.getBoardListNumRows", boardSearchParameter));
			if (resultList.getPageNum() < boardSearchParameter.getCurrentPage()) {
				boardSearchParameter.setCurrentPage(resultList.getPageNum());
			}
			resultList.setList(sqlMap.queryForList("Board.getBoardList", boardSearchParameter));
			return resultList;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException();
		}	
	}
	public List findAccessibleBoardListByUserNo(String userNo) throws SQLException {
		return sqlMap.queryForList("Board.getAccessibleBoardListByUserNo", userNo);
	}
	public List findBoardAccessGroupList(String boardNo) throws SQLException, BoardNotFoundException {
		List boardAccessGroupList = sqlMap.queryForList("Board.getBoardAccessGroupListByBoardNo", boardNo);		
		if (boardAccessGroupList == null) {
			throw new BoardNotFoundException("board does not exist.");
		}
		return boardAccessGroupList;
	}
	public String addCategoryScheme(BoardSchemeInfo boardSchemeInfo) throws SQLException {
		// The position for the new scheme comes from Board.getSchemeIdxForBoard for its board and
		// is set before the insert.
		int insertIdx = (Integer)sqlMap.queryForObject("Board.getSchemeIdxForBoard", boardSchemeInfo.getBoardNo());
		boardSchemeInfo.setIdx(insertIdx);
		return (String)sqlMap.insert("Board.addCategoryScheme", boardSchemeInfo);
	}
	public int deleteCategoryScheme(String boardNo, String schemeNo) throws SQLException{
		BoardSchemeInfo boardSchemeInfo = new BoardSchemeInfo();
		boardSchemeInfo.setBoardNo(boardNo);
		boardSchemeInfo.setSchemeNo(schemeNo);
		return sqlMap.update("Board.deleteCategoryScheme", boardSchemeInfo);
	}
	public String addAccessGroup(Board board, String groupNo, int groupTypeNo, int accessRight) throws SQLException{
		BoardAccessGroup boardAccessGroup = new BoardAccessGroup();
		boardAccessGroup.setBoardNo(board.getNo());
		boardAccessGroup.setAccessGroupType(groupTypeNo);
		boardAccessGroup.setAccessGroupNo(groupNo);
		boardAccessGroup.setAccessRight(accessRight);
		return (String)sqlMap.insert("Board.addAccessGroup", boardAccessGroup);
	}
	public int deleteAccessGroup(String boardAccessInfoNo) throws SQLException{
		return sqlMap.update("Board.deleteAccessGroup", boardAccessInfoNo);
	}
	/**
	 * Entries are keyed by article number and revision, so each new revision needs its own entry.
	 */
	public String addArticleAccessGroup(Article article, String groupNo, int groupTypeNo, int accessRight) throws SQLException {
		ArticleAccessGroup articleAccessGroup = new ArticleAccessGroup();
		articleAccessGroup.setArticleNo(article.getNo());
		articleAccessGroup.setRevision(article.getRevision());
		articleAccessGroup.setAccessGroupType(groupTypeNo);
		articleAccessGroup.setAccessGroupNo(groupNo);
		articleAccessGroup.setAccessRight(accessRight);
		return (String)sqlMap.insert("Board.addArticleAccessGroup", articleAccessGroup);
	}	
	public int deleteArticleAccessGroup(String articleAccessGroupNo) throws SQLException{
		return sqlMap.update("Board.deleteArticleAccessGroup", articleAccessGroupNo);
	}
	/**
	 * The map keys "no" and "revision" are the parameter names Board.getCategoryList reads; only
	 * the list is filled, with no paging figures.
	 */
	public MyWorkList getCategoryList(String articleNo, int revision) throws SQLException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("no", articleNo);
		map.put("revision", revision);
		MyWorkList resultList = new MyWorkList();
		resultList.setList(sqlMap.queryForList("Board.getCategoryList", map));
		return resultList;
	}
	 /**
	  * Expands each hex digit into four bits by left-padding its binary form with zeros, e.g.
	  * "a3": a gives 1010 and 3 gives 11, padded to 0011, for 10100011.
	  */
	 public String hex_to_bin(String hex_in){
	        int i;
	        String temp_string, bin_out;
	        bin_out = "";
	        temp_string = "";
	        for(i=0;i<hex_in.length();i++){
	            temp_string = Integer.toBinaryString(Character.digit(hex_in.charAt(i),16));
	   
	            String seed = "0000";
	            int length_diff = seed.length() - temp_string.length();
	            temp_string = seed.substring(0, length_diff) + temp_string;
	            bin_out += temp_string;
	        }
	        return bin_out;
	}
}
