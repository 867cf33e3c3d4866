/*
 * Tests BoardService, together with CategoryService and RightService, against a live database. It
 * covers boards, threaded articles with revisions, category schemes attached to boards, access
 * grants, right checks and the article search filters. setUp inserts three users, a BoardType
 * scheme and a Notice board, and keeps the scheme and board numbers in fields the helpers read, so
 * each test starts from one empty board. tearDown removes what was made by name, number or prefix.
 * The helpers always post as KIM and give each top article category 1 of the scheme.
 */
package kr.co.quadafen.mywork.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.quadafen.mywork.TestDb;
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
import kr.co.quadafen.mywork.board.model.SchemeAndCategory;
import kr.co.quadafen.mywork.category.CategoryService;
import kr.co.quadafen.mywork.category.exception.CategorySchemeNotFoundException;
import kr.co.quadafen.mywork.category.model.Category;
import kr.co.quadafen.mywork.category.model.CategoryScheme;
import kr.co.quadafen.mywork.right.RightService;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BoardServiceTest {

	private static final String KIM = "USERBRDTESTKIM00000001";
	private static final String LEE = "USERBRDTESTLEE00000001";
	private static final String OUT = "USERBRDTESTOUT00000001";
	/**
	 * This access group is inserted by SQL in checksBoardAndArticleRights and deleted by this
	 * exact number in tearDown.
	 */
	private static final String NET_GROUP = "ACGRBRDTESTNET00000001";
	/**
	 * Addresses are 32-character bit strings, the same form as assigned_ip and assigned_netmask in
	 * access_group_network.
	 */
	private static final String IP_IN = "00001010000000010000001100000100"; // 10.1.3.4
	private static final String IP_OUT = "00001010000000100000001100000100"; // 10.2.3.4

	private BoardService service;
	private CategoryService categoryService;
	private String schemeNo;
	private Board board;

	@Before
	public void setUp() throws Exception {
		service = (BoardService) ServiceCallUtil.call(BoardService.class, 1);
		categoryService = (CategoryService) ServiceCallUtil.call(CategoryService.class, 1);
		for (String no : new String[] { KIM, LEE, OUT }) {
			// Each user_id is brd followed by characters 11 to 13 of the user's number, so KIM's
			// row gets brdKIM.
			TestDb.update("INSERT INTO users (no, user_id) VALUES (?, ?)", no, "brd" + no.substring(11, 14));
		}
		CategoryScheme scheme = new CategoryScheme();
		scheme.setSchemeName("BoardType");
		// With propagateParent set, revisesAndPropagatesCategories expects a reply to take on its
		// parent's new category.
		scheme.setPropagateParent("1");
		schemeNo = categoryService.addCategoryScheme(scheme);
		board = new Board();
		board.setBoardName("Notice");
		// The board number the service assigns is kept on board, because every article, search and
		// grant below refers to it.
		board.setNo(service.addBoard(board));
	}

	@After
	public void tearDown() throws Exception {
		TestDb.update("DELETE FROM board WHERE board_name LIKE 'Notice%'");
		TestDb.update("DELETE FROM category_scheme WHERE scheme_name LIKE 'BoardType%'");
		TestDb.update("DELETE FROM access_group WHERE no = ?", NET_GROUP);
		TestDb.update("DELETE FROM users WHERE no LIKE 'USERBRDTEST%'");
	}

	/**
	 * Builds a mutable one-element list, unlike the fixed-size view Arrays.asList returns, holding
	 * the given value for the given scheme.
	 */
	private List categories(String schemeNo, String value) {
		Category category = new Category();
		category.setSchemeNo(schemeNo);
		category.setValue(value);
		return new ArrayList(Arrays.asList(category));
	}

	private Article post(String title) throws Exception {
		return reply(null, title);
	}

	/** A top article when parent is null. */
	private Article reply(Article parent, String title) throws Exception {
		Article article = new Article();
		article.setBoardNo(board.getNo());
		article.setTitle(title);
		article.setId_no(KIM);
		// createArticle gives a top article its categories. A reply is linked by replyto alone and
		// gets its category from the parent, as repliesStandUnderTheirParents checks.
		if (parent == null) {
			service.createArticle(article, categories(schemeNo, "1"));
		} else {
			article.setReplyto(parent.getNo());
			service.replyArticle(article);
		}
		// The tests read num and no from this same object, so the service is expected to fill them
		// in on it.
		return article;
	}

	private String titles() throws Exception {
		return titles(search());
	}

	/**
	 * Asks for page 1 of 10 rows on the test board, which is room for every test's articles; each
	 * caller gets a fresh parameter to narrow.
	 */
	private ArticleSearchParameter search() {
		ArticleSearchParameter param = new ArticleSearchParameter();
		param.setBoardNo(board.getNo());
		param.setCurrentPage(1);
		param.setRowsPerPage(10);
		return param;
	}

	private String titles(ArticleSearchParameter param) throws Exception {
		StringBuilder titles = new StringBuilder();
		for (Object o : service.listArticle(param).getList()) {
			titles.append(((Article) o).getTitle()).append(' ');
		}
		// trim drops the trailing space, and an empty page gives an empty string.
		return titles.toString().trim();
	}

	/** The titles found and, after a slash, the total. */
	private String found(ArticleSearchParameter param) throws Exception {
		// listArticle runs twice, once for the titles and once for the total. So "Beta Gamma
		// Alpha/3" means three titles out of three rows, and "/0" means nothing matched.
		return titles(param) + "/" + service.listArticle(param).getTotalRows();
	}

	private String categoryValue(String articleNo) throws Exception {
		// Takes the first category of the article as findArticle returns it.
		return ((Category) service.findArticle(articleNo).getCategoryList().get(0)).getValue();
	}

	@Test
	public void keepsBoards() throws Exception {
		try {
			// Adding the board that setUp already stored must fail.
			service.addBoard(board);
			fail();
		} catch (ExistedBoardException e) {
		}
		board.setBoardName("Notice board");
		assertEquals(1, service.updateBoard(board));
		assertEquals("Notice board", service.findBoard(board.getNo()).getBoardName());
		Board second = new Board();
		second.setBoardName("Notice 2");
		service.addBoard(second);
		BoardSearchParameter param = new BoardSearchParameter();
		param.setCurrentPage(1);
		param.setRowsPerPage(1);
		// A one-row page returns one board, while totalRows counts every board, including any the
		// database already held.
		assertEquals(1, service.findBoardList(param).getList().size());
		assertTrue(service.findBoardList(param).getTotalRows() >= 2);
		assertTrue(service.findBoardList(1, 1).size() >= 2);

		service.addAccessGroup(board, KIM, 3, 14);
		List accessible = service.findAccessibleBoardListByUserNo(KIM);
		assertEquals(1, accessible.size());
		assertEquals(board.getNo(), ((Board) accessible.get(0)).getNo());
		// OUT was granted nothing, so no board is accessible to it.
		assertEquals(0, service.findAccessibleBoardListByUserNo(OUT).size());

		// The board is removed through CategoryService. A second delete of the same number throws
		// BoardNotFoundException instead of returning 0.
		assertEquals(1, categoryService.deleteBoard(board.getNo()));
		try {
			categoryService.deleteBoard(board.getNo());
			fail();
		} catch (BoardNotFoundException e) {
		}
		assertEquals(1, service.deleteBoard(second.getNo()));
	}

	@Test
	public void postsAndReads() throws Exception {
		Article first = post("A1");
		Article second = post("A2");
		// num counts from 1 on this fresh board, in posting order.
		assertEquals(1, first.getNum());
		assertEquals(2, second.getNum());
		Article found = service.findArticle(first.getNo());
		assertEquals("A1", found.getTitle());
		assertEquals(1, found.getRevisionList().size());
		assertEquals("1", categoryValue(first.getNo()));
		// createArticle itself grants the author, KIM, right 14 on the new article; no grant is
		// added by the test.
		List access = service.findArticleAccessGroupList(first.getNo(), 1);
		assertEquals(1, access.size());
		assertEquals(KIM, ((ArticleAccessGroup) access.get(0)).getAccessGroupNo());
		assertEquals(14, ((ArticleAccessGroup) access.get(0)).getAccessRight());
		// Top articles list newest first.
		assertEquals("A2 A1", titles());

		assertEquals(1, service.deleteArticle(second.getNo()));
		assertEquals("A1", titles());
		try {
			service.findArticle(second.getNo());
			fail();
		} catch (ArticleNotFoundException e) {
		}
	}

	@Test
	public void repliesStandUnderTheirParents() throws Exception {
		Article first = post("A1");
		post("A2");
		Article r1 = reply(first, "R1");
		reply(r1, "R11");
		reply(first, "R2");
		// Top articles run newest first, and each is followed by its replies, newest first, with a
		// reply's own replies right beneath it. So A1 is followed by R2, then R1 and its reply
		// R11.
		assertEquals("A2 A1 R2 R1 R11", titles());
		Article found = service.findArticle(r1.getNo());
		assertEquals(1, found.getReplydepth());
		assertEquals(first.getNo(), found.getReplyto());
		assertEquals(1, service.findArticle(first.getNo()).getReplyon());
		assertEquals("1", categoryValue(r1.getNo()));
		try {
			// An unsaved Article has no number, so replying to it finds no parent.
			reply(new Article(), "X");
			fail();
		} catch (ArticleNotFoundException e) {
		}
	}

	@Test
	public void revisesAndPropagatesCategories() throws Exception {
		Article first = post("A1");
		Article r1 = reply(first, "R1");
		Article article = service.findArticle(first.getNo());
		article.setTitle("A1 revised");
		service.modifyArticle(article, categories(schemeNo, "2"));
		Article found = service.findArticle(first.getNo());
		// modifyArticle stores a new revision rather than overwriting, so the count rises to 2 and
		// both revisions are listed.
		assertEquals(2, found.getRevision());
		assertEquals(2, found.getRevisionList().size());
		assertEquals("A1 revised", found.getTitle());
		assertEquals("2", categoryValue(first.getNo()));
		// Read with 1 as the second argument, the category list still shows 1, the value before
		// the change, while categoryValue shows 2.
		assertEquals("1", ((Category) service.getCategoryList(first.getNo(), 1).getList().get(0)).getValue());
		// Under the propagating scheme, the reply R1 follows its parent to 2.
		assertEquals("2", categoryValue(r1.getNo()));
		assertEquals("A1 revised R1", titles());
		try {
			service.modifyArticle(found, categories("CASCNOSUCHSCHEME000001", "1"));
			fail();
		} catch (CategorySchemeNotFoundException e) {
		}
		// The failed modify left no revision behind, so the count is still 2.
		assertEquals(2, service.findArticle(first.getNo()).getRevision());
	}

	@Test
	public void keepsAccessGroupsAndSchemes() throws Exception {
		// Board grants are addressed by the number addAccessGroup returns: they are listed under
		// it and deleted by it.
		String boardGrant = service.addAccessGroup(board, LEE, 3, 4);
		List grants = service.findBoardAccessGroupList(board.getNo());
		assertEquals(1, grants.size());
		assertEquals(boardGrant, ((BoardAccessGroup) grants.get(0)).getNo());
		assertEquals(1, service.deleteAccessGroup(boardGrant));
		assertEquals(0, service.findBoardAccessGroupList(board.getNo()).size());

		Article article = post("A1");
		String articleGrant = service.addArticleAccessGroup(article, LEE, 3, 4);
		// There are two grants: the author's from createArticle plus LEE's.
		assertEquals(2, service.findArticleAccessGroupList(article.getNo(), 1).size());
		assertEquals(1, service.deleteArticleAccessGroup(articleGrant));
		assertEquals(1, service.findArticleAccessGroupList(article.getNo(), 1).size());

		CategoryScheme other = new CategoryScheme();
		other.setSchemeName("BoardType2");
		String otherNo = categoryService.addCategoryScheme(other);
		for (String no : new String[] { otherNo, schemeNo }) {
			BoardSchemeInfo info = new BoardSchemeInfo();
			info.setBoardNo(board.getNo());
			info.setSchemeNo(no);
			service.addCategoryScheme(info);
		}
		// Schemes come back in the order they were attached to the board, so BoardType2, attached
		// first but created later, leads.
		List schemes = categoryService.listCategorySchemeByBoardNo(board.getNo()).getList();
		assertEquals("BoardType2", ((CategoryScheme) schemes.get(0)).getSchemeName());
		assertEquals("BoardType", ((CategoryScheme) schemes.get(1)).getSchemeName());
		// Detaching is done by board and scheme number and removes only that pair, leaving
		// BoardType attached.
		assertEquals(1, service.deleteCategoryScheme(board.getNo(), otherNo));
		assertEquals(1, categoryService.listCategorySchemeByBoardNo(board.getNo()).getList().size());
	}

	@Test
	public void checksBoardAndArticleRights() throws Exception {
		RightService right = (RightService) ServiceCallUtil.call(RightService.class, 1);
		service.addAccessGroup(board, KIM, 3, 14);
		// lee reaches the board only through an access group limited to 10.1.0.0/16
		TestDb.update("INSERT INTO access_group (no, access_group_name) VALUES (?, 'brdnet')", NET_GROUP);
		TestDb.update("INSERT INTO access_group_info (no, access_group_no, assigned_group_type, assigned_user_group_no)"
				+ " VALUES (?, ?, 3, ?)", "ACGIBRDTESTNET00000001", NET_GROUP, LEE);
		TestDb.update("INSERT INTO access_group_network (no, access_group_no, assigned_ip, assigned_netmask)"
				+ " VALUES (?, ?, ?, ?)", "ACGNBRDTESTNET00000001", NET_GROUP,
				"00001010000000010000000000000000", "11111111111111110000000000000000");
		// The board now has two grants: KIM directly with 14, and the network group with 4.
		service.addAccessGroup(board, NET_GROUP, 2, 4);

		// The results fit a bit test of the asked right against the granted one. 14 & 8 is 8, so
		// KIM passes from any address, while LEE's 4 covers 4 but not 8, and OUT has no grant at
		// all.
		assertTrue(right.haveRight("board", board, KIM, 8, IP_OUT));
		assertFalse(right.haveRight("board", board, OUT, 8, IP_IN));
		assertTrue(right.haveRight("board", board, LEE, 4, IP_IN));
		// IP_OUT differs from the network in its second octet, so LEE's only route to the board
		// fails.
		assertFalse(right.haveRight("board", board, LEE, 4, IP_OUT));
		assertFalse(right.haveRight("board", board, LEE, 8, IP_IN));

		Article article = post("A1");
		Article found = service.findArticle(article.getNo());
		// Rights are then checked on the article as read back after a revision.
		service.modifyArticle(found, categories(schemeNo, "2"));
		found = service.findArticle(article.getNo());
		assertTrue(right.haveRight("article", found, KIM, 8, IP_IN));
		// KIM holds the author grant from createArticle; OUT holds none.
		assertFalse(right.haveRight("article", found, OUT, 8, IP_IN));
	}

	@Test
	public void searchesArticlesByEachFilter() throws Exception {
		String[][] rows = { { "Alpha", "kim", "first text" }, { "Beta", "lee", "about Alpha" }, { "Gamma", "park", "reply" } };
		Article parent = null;
		// Alpha becomes a top article with categories, Beta a top article with none, and Gamma a
		// reply to Beta, the article made just before it.
		for (String[] row : rows) {
			Article article = new Article();
			article.setBoardNo(board.getNo());
			article.setTitle(row[0]);
			article.setName(row[1]);
			article.setContents(row[2]);
			article.setId_no(KIM);
			if (parent == null) {
				service.createArticle(article, categories(schemeNo, "6")); // categories 2 and 3
			} else if (row[0].equals("Beta")) {
				service.createArticle(article, new ArrayList());
			} else {
				article.setReplyto(parent.getNo());
				service.replyArticle(article);
			}
			parent = article;
		}
		// Alpha's filluptime is set to 0 by SQL, so the week filter at the end leaves it out.
		TestDb.update("UPDATE article SET filluptime = 0 WHERE title = 'Alpha' AND board_no = ?", board.getNo());
		// Gamma alone gets status 2, which setStatus(2) then picks out.
		TestDb.update("UPDATE article SET status = 2 WHERE title = 'Gamma' AND board_no = ?", board.getNo());
		// Gamma lists right after Beta, its parent.
		assertEquals("Beta Gamma Alpha/3", found(search()));

		ArticleSearchParameter param = search();
		param.setTitle("Alpha");
		assertEquals("Alpha/1", found(param));
		param = search();
		param.setName("lee");
		assertEquals("Beta/1", found(param));
		param = search();
		param.setContents("reply");
		assertEquals("Gamma/1", found(param));
		param = search();
		param.setAll("Alpha");
		// The all filter matches Alpha by its title and Beta by its contents, about Alpha.
		assertEquals("Beta Alpha/2", found(param));
		param = search();
		param.setStatus(2);
		assertEquals("Gamma/1", found(param));
		param = search();
		param.setTime("week");
		assertEquals("Beta Gamma/2", found(param));

		SchemeAndCategory chosen = new SchemeAndCategory();
		chosen.setSchemeNo(schemeNo);
		chosen.setCategory("12"); // categories 2 and 5: shares category 2
		param = search();
		param.setSchemeAndCategories(Arrays.asList(chosen));
		// Only Alpha was given categories, so no other article can match a category filter.
		assertEquals("Alpha/1", found(param));
		chosen.setCategory("9"); // categories 1 and 4
		assertEquals("/0", found(param));
	}
}
