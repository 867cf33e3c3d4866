/*
 * Checks CategoryUtil's selection strings, which the assertions show are hexadecimal with category
 * n as bit n-1. on_only_me(5) gives "10" and on_me("1", 40) gives "8000000001".
 * list_category("11") lists 5 then 1, padded with nulls to eight entries. The last test takes a
 * children string from a stored scheme and removes that scheme afterwards.
 */
package kr.co.quadafen.mywork.category;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.category.model.CategoryInfo;
import kr.co.quadafen.mywork.category.model.CategoryScheme;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.junit.Before;
import org.junit.Test;

public class CategoryUtilTest {

	private CategoryUtil util;

	@Before
	public void setUp() {
		util = CategoryUtil.instance();
		util.init();
	}

	@Test
	public void setsClearsAndListsBits() {
		assertEquals("10", util.on_only_me(5));
		assertEquals("11", util.on_me("10", 1));
		assertEquals("1", util.off_me("11", 5));
		assertEquals("e", util.on_me_all("0", 2, "3 4"));
		assertEquals("1", util.off_me_all("f", 2, "3 4"));
		assertEquals("8000000001", util.on_me("1", 40));
		assertEquals("1", util.off_me("8000000001", 40));
		assertArrayEquals(new Integer[] { 5, 1, null, null, null, null, null, null }, util.list_category("11"));
	}

	@Test
	public void tellsHowANodeAndItsChildrenAreSelected() {
		// Category 2 with children 3 and 4: 4 when all are set, 3 when 2 and only some children
		// are, 2 when 2 alone is or it has no children, 1 when children but not 2, 0 when none.
		assertEquals(4, util.am_i_on("e", 2, " 3 4"));
		assertEquals(3, util.am_i_on("6", 2, " 3 4"));
		assertEquals(2, util.am_i_on("2", 2, " 3 4"));
		assertEquals(1, util.am_i_on("c", 2, " 3 4"));
		assertEquals(0, util.am_i_on("1", 2, " 3 4"));
		assertEquals(2, util.am_i_on("2", 2, ""));
	}

	@Test
	public void setsAndClearsACategoryWithItsStoredChildren() throws Exception {
		CategoryService service = (CategoryService) ServiceCallUtil.call(CategoryService.class, 1);
		CategoryScheme scheme = new CategoryScheme();
		scheme.setSchemeName("UtilScheme");
		String schemeNo = service.addCategoryScheme(scheme);
		try {
			for (int parentNo = 0; parentNo < 3; parentNo++) {
				CategoryInfo info = new CategoryInfo();
				info.setCategorySchemeNo(schemeNo);
				info.setCategoryName("C" + parentNo);
				if (parentNo == 0) {
					service.addCategoryInfo(info);
				} else {
					service.addSubCategoryInfo(info, 1);
				}
			}
			// C1 and C2 go under C0, numbered 1, so C0's stored children are " 2 3"; setting 1
			// with them gives 7, and clearing them from f leaves 8.
			String children = ((CategoryInfo) service.findCategoryInfoList(schemeNo).getList().get(0)).getChildren();
			assertEquals(" 2 3", children);
			assertEquals("7", util.on_me_all("0", 1, children));
			assertEquals("8", util.off_me_all("f", 1, children));
		} finally {
			// The scheme is removed even when an assertion fails.
			TestDb.update("DELETE FROM category_scheme WHERE no = ?", schemeNo);
		}
	}
}
