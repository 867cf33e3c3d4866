/*
 * Exercises the category service on a live database. setUp makes a scheme named Type, and each
 * test builds categories under it with add. tearDown removes every scheme whose name starts with
 * Type, which also covers Type1 and Type2 from keepsSchemes. The tests expect category numbers to
 * run 1, 2, 3 and so on in creation order within a new scheme. They also expect
 * findCategoryInfoList to list the tree depth-first, each node followed by its subtree, which
 * tree() joins into a name string.
 */
package kr.co.quadafen.mywork.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.category.exception.CategoryHasChildException;
import kr.co.quadafen.mywork.category.exception.CategoryInfoNotFoundException;
import kr.co.quadafen.mywork.category.exception.CategoryNotFoundException;
import kr.co.quadafen.mywork.category.exception.CategorySchemeNotFoundException;
import kr.co.quadafen.mywork.category.exception.ExistedCategorySchemeException;
import kr.co.quadafen.mywork.category.model.BugCategory;
import kr.co.quadafen.mywork.category.model.Category;
import kr.co.quadafen.mywork.category.model.CategoryInfo;
import kr.co.quadafen.mywork.category.model.CategoryScheme;
import kr.co.quadafen.mywork.category.model.CategorySchemeSearchParameter;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CategoryServiceTest {

	private CategoryService service;
	private String schemeNo;

	@Before
	public void setUp() throws Exception {
		service = (CategoryService) ServiceCallUtil.call(CategoryService.class, 1);
		schemeNo = service.addCategoryScheme(scheme("Type"));
	}

	@After
	public void tearDown() throws Exception {
		TestDb.update("DELETE FROM category_scheme WHERE scheme_name LIKE 'Type%'");
	}

	private static CategoryScheme scheme(String name) {
		CategoryScheme scheme = new CategoryScheme();
		scheme.setSchemeName(name);
		return scheme;
	}

	/**
	 * Adds a top-level category when parentNo is 0, otherwise a child of that category, and
	 * returns the number the service set on info.
	 */
	private int add(String name, int parentNo) throws Exception {
		CategoryInfo info = new CategoryInfo();
		info.setCategorySchemeNo(schemeNo);
		info.setCategoryName(name);
		if (parentNo == 0) {
			service.addCategoryInfo(info);
		} else {
			service.addSubCategoryInfo(info, parentNo);
		}
		return info.getNo();
	}

	/** HW(1), SW(2) holding OS(3) and DB(4), OS holding Linux(5). */
	private void buildTree() throws Exception {
		add("HW", 0);
		int sw = add("SW", 0);
		int os = add("OS", sw);
		add("DB", sw);
		add("Linux", os);
	}

	private String tree() throws Exception {
		StringBuilder names = new StringBuilder();
		for (Object o : service.findCategoryInfoList(schemeNo).getList()) {
			names.append(((CategoryInfo) o).getCategoryName()).append(' ');
		}
		return names.toString().trim();
	}

	private CategoryInfo node(int no) throws Exception {
		// Uses CategoryServiceBase.instance() directly for the lookup by number and scheme.
		return CategoryServiceBase.instance().findCategoryInfo(no, schemeNo);
	}

	@Test
	public void keepsSchemes() throws Exception {
		CategoryScheme found = service.findCategoryScheme(schemeNo);
		assertEquals("Type", found.getSchemeName());
		// A new scheme starts with propagateParent "0".
		assertEquals("0", found.getPropagateParent());
		try {
			service.addCategoryScheme(scheme("Type"));
			fail();
		} catch (ExistedCategorySchemeException e) {
		}
		String second = service.addCategoryScheme(scheme("Type2"));
		found.setSchemeName("Type1");
		found.setPropagateParent("1");
		assertEquals(1, service.updateCategoryScheme(found));
		assertEquals("1", service.findCategoryScheme(schemeNo).getPropagateParent());

		CategorySchemeSearchParameter param = new CategorySchemeSearchParameter();
		param.setCurrentPage(1);
		param.setRowsPerPage(1);
		assertEquals(1, service.listCategoryScheme(param).getList().size());
		// One row per page gives a one-item page, while totalRows counts every scheme, at least
		// Type1 and Type2.
		assertTrue(service.listCategoryScheme(param).getTotalRows() >= 2);
		assertTrue(service.listCategoryScheme().size() >= 2);

		assertEquals(1, service.deleteCategoryScheme(second));
		try {
			service.findCategoryScheme(second);
			fail();
		} catch (CategorySchemeNotFoundException e) {
		}
	}

	@Test
	public void buildsTreeInIdxOrder() throws Exception {
		buildTree();
		assertEquals("HW SW OS Linux DB", tree());
		assertEquals(5, service.findCategoryInfoList(schemeNo).getTotalRows());
		// children lists every descendant number, each preceded by a space: SW's " 3 4 5" includes
		// Linux under OS.
		assertEquals(" 3 4 5", node(2).getChildren());
		assertEquals(" 5", node(3).getChildren());
		try {
			// A parent number with no category throws CategoryInfoNotFoundException.
			add("X", 99);
			fail();
		} catch (CategoryInfoNotFoundException e) {
		}
		CategoryInfo db = node(4);
		db.setCategoryName("RDB");
		service.modifyCategoryInfo(db);
		assertEquals("HW SW OS Linux RDB", tree());
		// the form taking the parent from replyto
		CategoryInfo unix = new CategoryInfo();
		unix.setCategorySchemeNo(schemeNo);
		unix.setCategoryName("Unix");
		// replyto 3 makes Unix a child of OS, listed after OS's existing child Linux.
		unix.setReplyto(3);
		CategoryServiceBase.instance().addSubCategoryInfo(unix);
		assertEquals("HW SW OS Linux Unix RDB", tree());
	}

	@Test
	public void lowersAndPrunes() throws Exception {
		buildTree();
		// Lowering OS moves it, with Linux, below its sibling DB.
		service.lowerCategoryInfo(schemeNo, 3);
		assertEquals("HW SW DB OS Linux", tree());
		// a leaf lowered past a longer subtree
		service.lowerCategoryInfo(schemeNo, 1);
		// HW moves past SW's whole four-node subtree to the end.
		assertEquals("SW DB OS Linux HW", tree());
		try {
			// OS still has Linux under it, so deletion is refused.
			service.deleteCategoryInfo(3, schemeNo);
			fail();
		} catch (CategoryHasChildException e) {
		}
		assertEquals(1, service.deleteCategoryInfo(5, schemeNo));
		// Deleting Linux drops 5 from SW's children; replyon then reads 0 on OS and 1 on SW.
		assertEquals(" 3 4", node(2).getChildren());
		assertEquals(0, node(3).getReplyon());
		assertEquals(1, node(2).getReplyon());
		assertEquals(1, service.deleteCategoryInfo(3, schemeNo));
		assertEquals("SW DB HW", tree());
		try {
			// A second delete of OS finds no category.
			service.deleteCategoryInfo(3, schemeNo);
			fail();
		} catch (CategoryNotFoundException e) {
		}
	}

	@Test
	public void fillsNames() throws Exception {
		buildTree();
		CategoryUtil util = CategoryUtil.instance();
		util.init();
		// Builds a selection with categories 1 and 4 set and turns it into the array of selected
		// numbers; filling then supplies HW and DB in that order.
		Integer[] selected = util.list_category(util.on_me(util.on_only_me(1), 4));
		Category category = new Category();
		category.setSchemeNo(schemeNo);
		category.setCategoryNoArray(selected);
		category = service.getCategoryNameFilled(category);
		assertEquals("Type", category.getSchemeName());
		assertEquals(Arrays.asList("HW", "DB"), category.getCategoryNameList());

		BugCategory bugCategory = new BugCategory();
		bugCategory.setSchemeNo(schemeNo);
		// An empty selection string yields no names, and BugCategory is filled through the same
		// call.
		bugCategory.setCategoryNoArray(util.list_category(""));
		bugCategory = service.getCategoryNameFilled(bugCategory);
		assertEquals("Type", bugCategory.getSchemeName());
		assertEquals(0, bugCategory.getCategoryNameList().size());
	}
}
