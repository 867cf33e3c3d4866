/*
 * Runs MenuService against the test database. setUp seeds user KIM in user group STAFF_UG, access
 * group STAFF tied to that user group, and GUEST tied directly to the NOTLOGIN number. It then
 * builds menu Board, a menu group held by Board, and two menus in that group, List granted to
 * STAFF and Notice granted to GUEST. Tests cover menu CRUD, reordering, access filtering by user
 * and the holder path; tearDown deletes the rows by their fixed and generated numbers.
 */
package kr.co.quadafen.mywork.menu;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.menu.model.Menu;
import kr.co.quadafen.mywork.menu.model.MenuGroup;
import kr.co.quadafen.mywork.menu.model.MenuSearchParameter;
import kr.co.quadafen.mywork.right.model.AccessGroup;
import kr.co.quadafen.mywork.util.ServiceCallUtil;
import kr.co.quadafen.util.Check;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MenuServiceTest {

	static final String KIM = "MOTSUSER00000000000001", STAFF_UG = "MOTSUSGR00000000000001";
	static final String STAFF = "MOTSACGR00000000000001", GUEST = "MOTSACGR00000000000002";
	/**
	 * Used as a user number; GUEST is assigned to it directly, so a search with this number
	 * returns GUEST's menus.
	 */
	static final String NOTLOGIN = "USERNOTLOGINNOTLOGIN01";

	MenuService service;
	Menu board, child1, child2;
	MenuGroup group;

	@Before
	public void setUp() throws Exception {
		service = (MenuService) ServiceCallUtil.call(MenuService.class, 1);
		TestDb.update("INSERT INTO users (no, user_id) VALUES (?, 'mo_kim')", KIM);
		TestDb.update("INSERT INTO user_group (no, user_group_name) VALUES (?, 'mo_staff')", STAFF_UG);
		TestDb.update("INSERT INTO user_group_info (no, user_no, assigned_group) VALUES ('MOTSUGIN00000000000001', ?, ?)", KIM, STAFF_UG);
		TestDb.update("INSERT INTO access_group (no, access_group_name) VALUES (?, 'mo_staff'), (?, 'mo_guest')", STAFF, GUEST);
		// Type 1 ties STAFF to the user group STAFF_UG, so KIM reaches it through membership; type
		// 3 ties GUEST straight to the NOTLOGIN number.
		TestDb.update("INSERT INTO access_group_info (no, access_group_no, assigned_group_type, assigned_user_group_no)"
				+ " VALUES ('MOTSAGIN00000000000001', ?, 1, ?), ('MOTSAGIN00000000000002', ?, 3, ?)", STAFF, STAFF_UG, GUEST, NOTLOGIN);

		board = service.addMenu(menu(1, "Board"));
		MenuGroup g = new MenuGroup();
		g.setName("mo board menus");
		group = service.addMenuGroup(g);
		// Making Board the holder links both ways: getChildMenuGroupList(Board) returns the group,
		// getAssignedMenuList(group) returns Board, and getSelectedMenuList climbs from a child up
		// to it.
		service.assignHolder(group.getNo(), board.getNo());
		// List is added before Notice, which fixes the expected order [List, Notice].
		child1 = service.addMenu(menu(group.getNo(), "List"));
		child2 = service.addMenu(menu(group.getNo(), "Notice"));
		service.addAccessGroup(child1, STAFF);
		service.addAccessGroup(child2, GUEST);
	}

	@After
	public void tearDown() throws Exception {
		TestDb.update("DELETE FROM menu WHERE no IN (?, ?, ?)", board.getNo(), child1.getNo(), child2.getNo());
		TestDb.update("DELETE FROM menu_group WHERE no = ?", group.getNo());
		TestDb.update("DELETE FROM access_group WHERE no IN (?, ?)", STAFF, GUEST);
		TestDb.update("DELETE FROM user_group WHERE no = ?", STAFF_UG);
		TestDb.update("DELETE FROM users WHERE no = ?", KIM);
	}

	static Menu menu(int groupId, String name) {
		Menu m = new Menu();
		m.setGroupId(groupId);
		m.setName(name);
		return m;
	}

	/**
	 * Joins the names in list order into a string such as "[List, Notice]", so one assertEquals
	 * checks both content and order.
	 */
	static String names(List list) {
		List<String> names = new ArrayList<String>();
		for (Object o : list) names.add(((Menu) o).getName());
		return names.toString();
	}

	@Test
	public void keepsMenus() throws Exception {
		assertTrue(board.getNo() > 0);
		assertEquals("Board", service.getMenuByNo(board.getNo()).getName());
		assertEquals("[List, Notice]", names(service.getMenuListByGroupId(group.getNo())));

		child2.setName("News");
		assertEquals(1, service.updateMenu(child2));
		Menu example = new Menu();
		example.setName("News");
		example.setGroupId(group.getNo());
		assertEquals("[News]", names(service.getMenuList(example)));

		assertEquals(1, service.deleteMenu(child2.getNo()));
		// After deletion getMenuByNo yields null rather than throwing.
		assertNull(service.getMenuByNo(child2.getNo()));
	}

	@Test
	public void lowerMenuSwapsWithNextAndLeavesLast() throws Exception {
		// The first call swaps List with the next menu, Notice; the second finds List already last
		// and changes nothing.
		service.lowerMenu(child1.getNo());
		assertEquals("[Notice, List]", names(service.getMenuListByGroupId(group.getNo())));
		service.lowerMenu(child1.getNo());
		assertEquals("[Notice, List]", names(service.getMenuListByGroupId(group.getNo())));
	}

	@Test
	public void accessibleMenusFollowAccessGroups() throws Exception {
		MenuSearchParameter p = new MenuSearchParameter();
		p.setGroupId(group.getNo());
		p.setUserNo(KIM);
		// KIM gets only List, through STAFF_UG and STAFF; the NOTLOGIN number gets only Notice,
		// through GUEST.
		assertEquals("[List]", names(service.getAccessibleMenuList(p)));
		p.setUserNo(NOTLOGIN);
		assertEquals("[Notice]", names(service.getAccessibleMenuList(p)));

		List groups = service.getAccessGroupList(child1.getNo());
		assertEquals(1, groups.size());
		assertEquals("mo_staff", ((AccessGroup) groups.get(0)).getAccessGroupName());

		assertEquals(1, service.deleteAccessGroup(child1, STAFF));
		p.setUserNo(KIM);
		// With STAFF removed from List, no menu in the group is left for KIM.
		assertTrue(service.getAccessibleMenuList(p).isEmpty());
	}

	@Test
	public void menuPathsAndGroups() throws Exception {
		List selected = service.getSelectedMenuList(child1.getNo());
		// The path starts at the menu itself and then goes up to its holder, Board; after
		// deleteHolder it ends at List.
		assertEquals("[List, Board]", names(selected));
		assertEquals(group.getNo(), ((MenuGroup) service.getChildMenuGroupList(board.getNo()).get(0)).getNo());
		assertEquals("[Board]", names(service.getAssignedMenuList(group.getNo())));

		group.setName("mo renamed");
		assertEquals(1, service.updateMenuGroup(group));
		assertEquals("mo renamed", service.getMenuGroupByNo(group.getNo()).getName());
		boolean listed = false;
		for (Object o : service.getMenuGroupList()) listed |= ((MenuGroup) o).getNo() == group.getNo();
		assertTrue(listed);

		assertEquals(1, service.deleteHolder(group.getNo(), board.getNo()));
		assertEquals("[List]", names(service.getSelectedMenuList(child1.getNo())));
		assertEquals(1, service.deleteMenuGroup(group.getNo()));
		assertNull(service.getMenuGroupByNo(group.getNo()));
	}

	@Test
	public void checkFindsMenuNumberInList() throws Exception {
		List list = service.getMenuListByGroupId(group.getNo());
		assertTrue(Check.amIIn(list, child2.getNo()));
		assertFalse(Check.amIIn(list, board.getNo()));
		// amIIn matches by menu number, and it returns false for a null list instead of throwing.
		assertFalse(Check.amIIn(null, board.getNo()));
	}
}
