/*
 * Exercises RightService on access groups, their user-group members, their allowed networks and
 * the access rights on actions. setUp inserts users KIM and LEE and user group GROUP, with KIM as
 * its only member. The helpers create access groups, members, networks and actions, and check asks
 * which grants give a user an rst_board method. tearDown removes each row whose name starts with
 * rst_, deleting action groups and access groups before users and user groups.
 */
package kr.co.quadafen.mywork.right;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.MyWorkAction.MyWorkActionService;
import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkAction;
import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkActionGroup;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.right.exception.ExistedAccessGroupException;
import kr.co.quadafen.mywork.right.exception.TargetNotFoundException;
import kr.co.quadafen.mywork.right.model.AccessGroup;
import kr.co.quadafen.mywork.right.model.AccessGroupNetworkInfo;
import kr.co.quadafen.mywork.right.model.AccessGroupSearchParameter;
import kr.co.quadafen.mywork.util.ServiceCallUtil;
import kr.co.quadafen.util.BitTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RightServiceTest {

	private static final String KIM = "USERRST000000000000001";
	private static final String LEE = "USERRST000000000000002";
	private static final String GROUP = "USGRRST000000000000001";
	private static final String NET_10_1 = "00001010000000010000000000000000";
	private static final String MASK_16 = "11111111111111110000000000000000";

	private RightService service;

	@Before
	public void setUp() throws Exception {
		service = (RightService) ServiceCallUtil.call(RightService.class, 1);
		TestDb.update("INSERT INTO users (no, user_id) VALUES (?, 'rst_kim'), (?, 'rst_lee')", KIM, LEE);
		TestDb.update("INSERT INTO user_group (no, user_group_name) VALUES (?, 'rst_group')", GROUP);
		TestDb.update("INSERT INTO user_group_info (no, user_no, assigned_group) VALUES ('USGIRST000000000000001', ?, ?)", KIM, GROUP);
	}

	@After
	public void tearDown() throws Exception {
		// In SQL the pattern reads rst\_%, so _ is matched literally rather than as any single
		// character.
		TestDb.update("DELETE FROM my_work_action_group WHERE method_group_name LIKE 'rst\\_%'");
		TestDb.update("DELETE FROM access_group WHERE access_group_name LIKE 'rst\\_%'");
		TestDb.update("DELETE FROM users WHERE user_id LIKE 'rst\\_%'");
		TestDb.update("DELETE FROM user_group WHERE user_group_name LIKE 'rst\\_%'");
	}

	private String addAccessGroup(String name) throws Exception {
		AccessGroup accessGroup = new AccessGroup();
		accessGroup.setAccessGroupName(name);
		return service.addAccessGroup(accessGroup);
	}

	/**
	 * Adds a user group as a member of an access group and returns the stored row, which carries
	 * the generated number and the member type, 1 here.
	 */
	private AccessGroup addMember(String accessGroupNo, String userGroupNo) throws Exception {
		AccessGroup member = new AccessGroup();
		member.setAccessGroupNo(accessGroupNo);
		member.setAssignedUserGroupNo(userGroupNo);
		return service.addUserGroup(member);
	}

	private String addNetwork(String accessGroupNo, String ip, String mask) throws Exception {
		AccessGroupNetworkInfo network = new AccessGroupNetworkInfo();
		network.setAccessGroupNo(accessGroupNo);
		network.setAssignedIp(ip);
		network.setAssignedNetmask(mask);
		return service.addAccessGroupNetworkInfo(network);
	}

	@Test
	public void accessGroupsAreKept() throws Exception {
		String no = addAccessGroup("rst_staff");
		try {
			addAccessGroup("rst_staff");
			fail();
		} catch (ExistedAccessGroupException e) {
		}
		AccessGroup staff = service.findAccessGroup(no);
		staff.setDescription("all staff");
		assertEquals(1, service.updateAccessGroup(staff));
		assertEquals("all staff", service.findAccessGroupByName("rst_staff").getDescription());

		AccessGroupSearchParameter p = new AccessGroupSearchParameter();
		p.setRowsPerPage(1);
		p.setCurrentPage(1000);
		MyWorkList page = service.findAccessGroupList(p);
		// With one row per page the last page number equals the total row count, so this check
		// holds when page 1000 is moved back to the last page and written into p.
		assertEquals(page.getTotalRows(), p.getCurrentPage());
		assertEquals(1, page.getList().size());

		assertEquals(1, service.deleteAccessGroup(no));
		// findAccessGroup returns null for a deleted group.
		assertNull(service.findAccessGroup(no));
	}

	@Test
	public void userGroupsAreMembersOfAccessGroups() throws Exception {
		String staff = addAccessGroup("rst_staff");
		AccessGroup member = addMember(staff, GROUP);
		assertEquals(1, member.getAccessGroupType());
		List members = service.findUserGroupList(staff);
		assertEquals(1, members.size());
		AccessGroup row = (AccessGroup) members.get(0);
		assertEquals(member.getNo(), row.getNo());
		// The member row also carries the user group's name, not only its number.
		assertEquals("rst_group", row.getAssignedUserGroupName());
		assertEquals(1, service.deleteUserGroup(member.getNo()));
		assertEquals(0, service.findUserGroupList(staff).size());
	}

	@Test
	public void networksOfAnAccessGroup() throws Exception {
		String staff = addAccessGroup("rst_staff");
		String no = addNetwork(staff, NET_10_1, MASK_16);
		List networks = service.getNetworkListByAccessGroupNo(staff);
		assertEquals(1, networks.size());
		AccessGroupNetworkInfo network = (AccessGroupNetworkInfo) networks.get(0);
		assertEquals(no, network.getNo());
		assertEquals(NET_10_1, network.getAssignedIp());
		assertEquals(MASK_16, network.getAssignedNetmask());
		assertEquals(1, service.deleteAccessGroupNetworkInfo(no));
		assertEquals(0, service.getNetworkListByAccessGroupNo(staff).size());
	}

	@Test
	public void methodAccessFollowsGrantsAndNetworks() throws Exception {
		String staff = addAccessGroup("rst_staff");
		addMember(staff, GROUP);
		String office = addAccessGroup("rst_office");
		addMember(office, GROUP);
		// GROUP is a member of both access groups, so KIM belongs to both; only office is limited
		// to the 10.1 network.
		addNetwork(office, NET_10_1, MASK_16);

		// addAction creates rst_board on the first call and returns its number, so write joins the
		// same group as list.
		String boardNo = addAction(null, "list", staff);
		addAction(boardNo, "write", office);

		List rows = check("list", KIM);
		assertEquals(1, rows.size());
		MyWorkAction row = (MyWorkAction) rows.get(0);
		// The grant on list comes from staff, with type 2 and no network, so no address is
		// attached; LEE, who is outside GROUP, gets no row.
		assertEquals(2, row.getAccessGroupType());
		assertNull(row.getAssignedIp());
		assertEquals(0, check("list", LEE).size());

		rows = check("write", KIM);
		assertEquals(1, rows.size());
		row = (MyWorkAction) rows.get(0);
		assertEquals(NET_10_1, row.getAssignedIp());
		// The row carries office's network and mask, and an address belongs to the network when it
		// ANDs to the same bits: one sharing the first 16 bits of NET_10_1 matches, one that
		// differs there does not.
		String network = BitTool.bitAnd(row.getAssignedIp(), row.getAssignedNetmask());
		assertTrue(network.equals(BitTool.bitAnd("00001010000000010000001100000100", row.getAssignedNetmask())));
		assertFalse(network.equals(BitTool.bitAnd("11000000101010000000000000000001", row.getAssignedNetmask())));
	}

	/** an action of group rst_board (new when groupNo is null) granted to an access group */
	private String addAction(String groupNo, String methodName, String accessGroupNo) throws Exception {
		MyWorkActionService actions = (MyWorkActionService) ServiceCallUtil.call(MyWorkActionService.class, 1);
		if (groupNo == null) {
			MyWorkActionGroup board = new MyWorkActionGroup();
			board.setMethodGroupName("rst_board");
			groupNo = actions.addActionGroup(board);
		}
		MyWorkAction action = new MyWorkAction();
		action.setMethodGroup(groupNo);
		action.setMethodName(methodName);
		action.setNo(actions.addAction(action));
		actions.addAccessGroup(action, accessGroupNo, 2);
		return groupNo;
	}

	/**
	 * Looks the action up by group name and method name, so it finds the rows added under
	 * rst_board for the given user.
	 */
	private List check(String methodName, String userNo) throws Exception {
		MyWorkAction action = new MyWorkAction();
		action.setMethodGroupName("rst_board");
		action.setMethodName(methodName);
		action.setUserNo(userNo);
		return service.getAccessRightOnMethodByUserNo(action);
	}

	@Test(expected = TargetNotFoundException.class)
	public void haveRightRefusesAnUnknownTargetType() throws Exception {
		// menu is not accepted as a target type here, while project is, and the exception is
		// expected even with a null object.
		service.haveRight("menu", null, KIM, 4, NET_10_1);
	}
}
