/*
 * Builds the web tests' fixture through the real services in its constructor and keeps the numbers
 * they return in public fields, which the tests and remove() use. remove() deletes by those
 * numbers, so it needs a fully built instance. userInfo() gives the session object of a logged-in
 * web_user. The static helpers turn a request's attributes and a menu list into values that
 * assertions can compare.
 */
package kr.co.quadafen.mywork.system;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.MyWorkAction.MyWorkActionService;
import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkAction;
import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkActionGroup;
import kr.co.quadafen.mywork.menu.MenuService;
import kr.co.quadafen.mywork.menu.model.Menu;
import kr.co.quadafen.mywork.menu.model.MenuGroup;
import kr.co.quadafen.mywork.right.RightService;
import kr.co.quadafen.mywork.right.model.AccessGroup;
import kr.co.quadafen.mywork.right.model.AccessGroupNetworkInfo;
import kr.co.quadafen.mywork.user.model.User;
import kr.co.quadafen.mywork.user.model.UserInfo;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

/**
 * Data of the web tests, made through the services: user web_user in access group web_staff
 * (granted board.list, menu "web top" of group 1 and "web left" below it) and in web_office
 * (limited to 10.0.0.0/8, granted board.write).
 */
public class WebTestData {

	/**
	 * Same 22-character key length as the other test users.
	 */
	public static final String USER = "WEBTUSER00000000000001";

	/**
	 * Numbers returned by the services, needed by remove() and by the tests.
	 */
	public String staff, office, actionGroup;
	public Menu top, left;
	public MenuGroup leftGroup;

	public WebTestData() throws Exception {
		// The user row goes in by plain SQL before any group refers to its number.
		TestDb.update("INSERT INTO users (no, user_id) VALUES (?, 'web_user')", USER);
		RightService right = (RightService) ServiceCallUtil.call(RightService.class, 1);
		// Both groups get web_user as a member; only office gets a network limit below.
		staff = accessGroup(right, "web_staff");
		office = accessGroup(right, "web_office");
		AccessGroupNetworkInfo network = new AccessGroupNetworkInfo();
		network.setAccessGroupNo(office);
		network.setAssignedIp("00001010000000000000000000000000");
		network.setAssignedNetmask("11111111000000000000000000000000");
		// Address and netmask are given as strings of 32 characters, one per bit.
		right.addAccessGroupNetworkInfo(network);

		MyWorkActionService actions = (MyWorkActionService) ServiceCallUtil.call(MyWorkActionService.class, 1);
		MyWorkActionGroup group = new MyWorkActionGroup();
		group.setMethodGroupName("board");
		// The returned number is stored in actionGroup before action() runs, because action()
		// reads that field.
		actionGroup = actions.addActionGroup(group);
		actions.addAccessGroup(action(actions, "list"), staff, 2);
		actions.addAccessGroup(action(actions, "write"), office, 2);

		MenuService menus = (MenuService) ServiceCallUtil.call(MenuService.class, 1);
		top = menus.addMenu(menu(1, "web top"));
		leftGroup = new MenuGroup();
		leftGroup.setName("web left");
		leftGroup = menus.addMenuGroup(leftGroup);
		// Puts the left group under the top menu, which the tests see as the selected chain [web
		// left, web top].
		menus.assignHolder(leftGroup.getNo(), top.getNo());
		left = menus.addMenu(menu(leftGroup.getNo(), "web left"));
		// Only web_staff is granted the menus; the tests see empty top and left lists when no user
		// is logged in.
		menus.addAccessGroup(top, staff);
		menus.addAccessGroup(left, staff);
	}

	private String accessGroup(RightService right, String name) throws Exception {
		AccessGroup group = new AccessGroup();
		group.setAccessGroupName(name);
		// The new group's number is needed for the membership row, so the group is added first.
		String no = right.addAccessGroup(group);
		AccessGroup member = new AccessGroup();
		member.setAccessGroupNo(no);
		member.setAccessGroupType(3);
		member.setAssignedUserGroupNo(USER);
		right.addUserGroup(member);
		return no;
	}

	private MyWorkAction action(MyWorkActionService actions, String methodName) throws Exception {
		MyWorkAction action = new MyWorkAction();
		action.setMethodGroup(actionGroup);
		action.setMethodName(methodName);
		// Returns the same object handed to addAction, which the constructor passes on to
		// addAccessGroup.
		actions.addAction(action);
		return action;
	}

	private static Menu menu(int groupId, String name) {
		Menu menu = new Menu();
		menu.setGroupId(groupId);
		menu.setName(name);
		return menu;
	}

	/** web_user logged in, at menu "web left". */
	public UserInfo userInfo() {
		UserInfo userInfo = new UserInfo();
		userInfo.setUser(new User());
		userInfo.getUser().setNo(USER);
		// The current menu is left, so requests see left's chain as the selected menus.
		userInfo.setCurrentMenu(left);
		return userInfo;
	}

	public void remove() throws Exception {
		// Deletes only by the numbers kept in the fields.
		TestDb.update("DELETE FROM menu WHERE no IN (?, ?)", top.getNo(), left.getNo());
		TestDb.update("DELETE FROM menu_group WHERE no = ?", leftGroup.getNo());
		TestDb.update("DELETE FROM my_work_action_group WHERE no = ?", actionGroup);
		TestDb.update("DELETE FROM access_group WHERE no IN (?, ?)", staff, office);
		TestDb.update("DELETE FROM users WHERE no = ?", USER);
	}

	/** The request's attributes and, as "session.name", its session's. */
	public static Map<String, Object> attributes(HttpServletRequest request) {
		Map<String, Object> seen = new HashMap<String, Object>();
		for (Object name : Collections.list(request.getAttributeNames())) {
			seen.put((String) name, request.getAttribute((String) name));
		}
		// request.getSession() creates a session when the request has none. The "session." prefix
		// keeps session names apart from request names in the one map.
		for (Object name : Collections.list(request.getSession().getAttributeNames())) {
			seen.put("session." + name, request.getSession().getAttribute((String) name));
		}
		return seen;
	}

	/** Names of a menu list, "[a, b]". */
	public static String names(Object menuList) {
		List<String> names = new ArrayList<String>();
		// A list of Menu objects is expected; an empty list gives "[]".
		for (Object menu : (List) menuList) {
			names.add(((Menu) menu).getName());
		}
		return names.toString();
	}
}
