/*
 * Checks MyWorkActionService end to end against a live database, through the proxy that
 * ServiceCallUtil returns. One test walks action groups and actions through add, read, update,
 * paging and delete. The other shows that per-user access grants decide which actions a user is
 * given. Every row a test creates has a name or id starting mat_, so tearDown can clear it with
 * LIKE; the backslash makes the underscore literal instead of matching any one character.
 */
package kr.co.quadafen.mywork.MyWorkAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.MyWorkAction.model.ActionAccessInfo;
import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkAction;
import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkActionGroup;
import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkActionSearchParameter;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MyWorkActionServiceTest {

	private MyWorkActionService service;

	@Before
	public void setUp() throws Exception {
		service = (MyWorkActionService) ServiceCallUtil.call(MyWorkActionService.class, 1);
	}

	@After
	public void tearDown() throws Exception {
		TestDb.update("DELETE FROM my_work_action_group WHERE method_group_name LIKE 'mat\\_%'");
		TestDb.update("DELETE FROM users WHERE user_id LIKE 'mat\\_%'");
	}

	private String addGroup(String name) throws Exception {
		MyWorkActionGroup group = new MyWorkActionGroup();
		group.setMethodGroupName(name);
		// Returns the number the service assigns to the new group, which the tests use for every
		// later lookup and delete.
		return service.addActionGroup(group);
	}

	private MyWorkAction addAction(String groupNo, String methodName) throws Exception {
		MyWorkAction action = new MyWorkAction();
		action.setMethodGroup(groupNo);
		action.setMethodName(methodName);
		// Keeps the assigned number on the object, so updateAction and the later lookups and
		// deletes can address it.
		action.setNo(service.addAction(action));
		return action;
	}

	@Test
	public void actionsAndActionGroupsAreKept() throws Exception {
		String groupNo = addGroup("mat_board");
		MyWorkActionGroup group = service.getActionGroupByNo(groupNo);
		group.setMethodGroupName("mat_bbs");
		assertEquals(1, service.updateActionGroup(group));
		assertEquals("mat_bbs", service.getActionGroupByNo(groupNo).getMethodGroupName());
		// Counts are taken once the group exists, so the later size checks are relative and hold
		// whatever rows the database already has.
		int groups = service.getActionGroupList().size();
		int actions = service.getActionList().size();

		MyWorkAction list = addAction(groupNo, "list");
		MyWorkAction view = addAction(groupNo, "view");
		view.setHelpUrl("/help/view");
		assertEquals(1, service.updateAction(view));
		assertEquals("/help/view", service.getActionByNo(view.getNo()).getHelpUrl());

		MyWorkAction find = new MyWorkAction();
		find.setMethodGroupName("mat_bbs");
		find.setMethodName("list");
		assertEquals(list.getNo(), service.getActionByMethodGroupNameAndMethodName(find).getNo());
		assertEquals(actions + 2, service.getActionList().size());

		MyWorkActionSearchParameter p = new MyWorkActionSearchParameter();
		p.setMethodGroup(groupNo);
		p.setRowsPerPage(1);
		// Page 5 with one row per page lies past the two actions. The assertions expect the
		// service to move p back to page 2 and to return view, the second action added.
		p.setCurrentPage(5);
		MyWorkList page = service.getActionListByMethodGroup(p);
		assertEquals(2, page.getTotalRows());
		assertEquals(2, p.getCurrentPage());
		assertEquals("view", ((MyWorkAction) page.getList().get(0)).getMethodName());

		assertEquals(1, service.deleteAction(list.getNo()));
		assertNull(service.getActionByNo(list.getNo()));
		assertEquals(1, service.deleteActionGroup(groupNo));
		// Deleting the group also removes its remaining action, view, as the null here shows.
		assertNull(service.getActionByNo(view.getNo()));
		assertEquals(groups - 1, service.getActionGroupList().size());
	}

	@Test
	public void accessGroupsGivenToActionsDecideTheAccessibleActions() throws Exception {
		TestDb.update("INSERT INTO users (no, user_id) VALUES ('USERMAT000000000000001', 'mat_kim')");
		TestDb.update("INSERT INTO users (no, user_id) VALUES ('USERMAT000000000000002', 'mat_lee')");
		String groupNo = addGroup("mat_board");
		MyWorkAction list = addAction(groupNo, "list");
		addAction(groupNo, "write");

		// The returned grant number is the one getAccessGroupListByNo reports and the one
		// deleteAccessGroup takes.
		String grantNo = service.addAccessGroup(list, "USERMAT000000000000001", 3);
		List grants = service.getAccessGroupListByNo(list.getNo());
		assertEquals(1, grants.size());
		ActionAccessInfo grant = (ActionAccessInfo) grants.get(0);
		assertEquals(grantNo, grant.getNo());
		assertEquals(3, grant.getAccessGroupType());

		// Only list carries a grant, so write is left out of the first user's actions.
		List kims = service.getAccessActionListByMethodGroup(groupNo, "USERMAT000000000000001");
		assertEquals(1, kims.size());
		assertEquals("list", ((MyWorkAction) kims.get(0)).getMethodName());
		// The second user has no grant, so not even list is returned for that user.
		assertEquals(0, service.getAccessActionListByMethodGroup(groupNo, "USERMAT000000000000002").size());

		assertEquals(1, service.deleteAccessGroup(grantNo));
		// With the only grant gone, the first user gets no actions either.
		assertEquals(0, service.getAccessActionListByMethodGroup(groupNo, "USERMAT000000000000001").size());
	}
}
