/*
 * Runs the user service against the test database, covering users, passwords, paging, user groups
 * and group membership. Each test creates rows whose names start with "ust_". The After method
 * deletes those rows again, so the tests leave no trace and can run in any order. Most tests build
 * on the two helpers, which store a user with an already hashed password or a group by name and
 * return what the service gives back.
 */
package kr.co.quadafen.mywork.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.right.model.AccessGroup;
import kr.co.quadafen.mywork.user.exception.PasswordMismatchException;
import kr.co.quadafen.mywork.user.exception.UserExistException;
import kr.co.quadafen.mywork.user.exception.UserGroupExistException;
import kr.co.quadafen.mywork.user.exception.UserGroupNotFoundException;
import kr.co.quadafen.mywork.user.exception.UserNotFoundException;
import kr.co.quadafen.mywork.user.model.User;
import kr.co.quadafen.mywork.user.model.UserGroup;
import kr.co.quadafen.mywork.user.model.UserGroupSearchParameter;
import kr.co.quadafen.mywork.user.model.UserSearchParameter;
import kr.co.quadafen.mywork.util.ServiceCallUtil;
import kr.co.quadafen.util.PassWord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class UserServiceTest {

	private UserService service;

	@Before
	public void setUp() throws Exception {
		// The service object comes from ServiceCallUtil and is fetched again before every test, so
		// no test reuses another test's instance.
		service = (UserService) ServiceCallUtil.call(UserService.class, 1);
	}

	@After
	public void tearDown() throws Exception {
		// The backslash escapes the underscore, which LIKE would otherwise read as "any one
		// character". Only names that begin with the literal "ust_" are deleted, and a name such
		// as "ustX" stays.
		TestDb.update("DELETE FROM access_group WHERE access_group_name LIKE 'ust\\_%'");
		TestDb.update("DELETE FROM users WHERE user_id LIKE 'ust\\_%'");
		TestDb.update("DELETE FROM user_group WHERE user_group_name LIKE 'ust\\_%'");
	}

	private String addUser(String id, String password) throws Exception {
		User user = new User();
		user.setUserId(id);
		// The password is stored in its hashed form. login takes the plain text, as the tests that
		// use it show.
		user.setPassword(PassWord.makeAndGetPassWord(password));
		return service.addUser(user);
	}

	private UserGroup addGroup(String name) throws Exception {
		UserGroup group = new UserGroup();
		group.setUserGroupName(name);
		return service.addUserGroup(group);
	}

	@Test
	public void usersAreKept() throws Exception {
		String no = addUser("ust_kim", "pw");
		assertTrue(no.startsWith("USER"));
		try {
			// Adding a second user with the same id must be refused, even though the password
			// differs.
			addUser("ust_kim", "other");
			fail();
		} catch (UserExistException e) {
		}

		User kim = service.findUser("ust_kim");
		assertEquals(no, kim.getNo());
		kim.setPassword(PassWord.makeAndGetPassWord("new"));
		assertEquals(1, service.updateUser(kim));
		assertTrue(service.login("ust_kim", "new"));

		assertEquals(1, service.resignUser("ust_kim"));
		// Resigning only sets the resign column to "1" and keeps the row. removeUser is what
		// deletes it, so findUser fails afterwards.
		assertEquals("1", TestDb.queryOne("SELECT resign FROM users WHERE no = ?", no));
		assertEquals(1, service.removeUser("ust_kim"));
		try {
			service.findUser("ust_kim");
			fail();
		} catch (UserNotFoundException e) {
		}
	}

	@Test
	public void userListsArePagedAndClampedToTheLastPage() throws Exception {
		addUser("ust_kim", "pw");
		addUser("ust_lee", "pw");
		List all = service.findUserList();
		long total = (Long) TestDb.queryOne("SELECT count(*) FROM users");
		assertEquals(total, all.size());

		UserSearchParameter p = new UserSearchParameter();
		p.setRowsPerPage(1);
		// With one row per page there are exactly total pages. A page past the end is clamped to
		// the last one: with 7 users, page 12 becomes page 7, and the parameter object is updated
		// in place.
		p.setCurrentPage((int) total + 5);
		MyWorkList page = service.findUserList(p);
		assertEquals(total, page.getTotalRows());
		assertEquals(total, p.getCurrentPage());
		assertEquals(1, page.getList().size());
		// The single row on the last page must equal the last row of the unpaged list, so both
		// queries are expected to use the same order.
		assertEquals(((User) all.get(all.size() - 1)).getUserId(), ((User) page.getList().get(0)).getUserId());

		// A parameter left at its defaults is expected to return an empty page.
		assertEquals(0, service.findUserList(new UserSearchParameter()).getList().size());
	}

	@Test
	public void loginComparesTheStoredPasswordForm() throws Exception {
		addUser("ust_kim", "secret");
		assertTrue(service.login("ust_kim", "secret"));
		try {
			// A wrong password and an unknown id are told apart by two different exception types,
			// not by a false return value.
			service.login("ust_kim", "wrong");
			fail();
		} catch (PasswordMismatchException e) {
		}
		try {
			service.login("ust_nobody", "secret");
			fail();
		} catch (UserNotFoundException e) {
		}
	}

	@Test
	public void userGroupsAreKeptUnderTheRootGroup() throws Exception {
		UserGroup group = addGroup("ust_group");
		assertTrue(group.getNo().startsWith("USGR"));
		try {
			addGroup("ust_group");
			fail();
		} catch (UserGroupExistException e) {
		}
		group.setUserGroupName("ust_renamed");
		assertEquals(1, service.updateUserGroup(group));
		assertEquals("ust_renamed", service.findUserGroupByNo(group.getNo()).getUserGroupName());

		UserGroupSearchParameter p = new UserGroupSearchParameter();
		p.setCurrentPage(1);
		p.setRowsPerPage(1000);
		MyWorkList page = service.findUserGroupList(p);
		String nos = "";
		for (Object o : page.getList()) {
			nos += ((UserGroup) o).getNo() + " ";
		}
		// The group just added must be listed, and the group numbered USGR201003080505220000 must
		// not be.
		assertTrue(nos.contains(group.getNo()) && !nos.contains("USGR201003080505220000"));
		addGroup("ust_other");
		p.setUserGroup("ust_renamed");
		page = service.findUserGroupList(p);
		// "ust_other" exists too, so a count of 1 shows that the name condition really filters the
		// list.
		assertEquals(1, page.getTotalRows());
		assertEquals(group.getNo(), ((UserGroup) page.getList().get(0)).getNo());

		assertEquals(1, service.deleteUserGroup(group.getNo()));
		try {
			service.findUserGroupByNo(group.getNo());
			fail();
		} catch (UserGroupNotFoundException e) {
		}
	}

	@Test
	public void membershipOfUsersInGroups() throws Exception {
		User kim = new User();
		kim.setNo(addUser("ust_kim", "pw"));
		UserGroup group = addGroup("ust_group");
		kim.setUserGroup(group.getNo());
		assertNotNull(service.addGroup(kim));

		List byNo = service.findUserGroupListByUserNo(kim.getNo());
		assertEquals(1, byNo.size());
		assertEquals("ust_group", ((UserGroup) byNo.get(0)).getUserGroupName());
		assertEquals(group.getNo(), ((UserGroup) service.findUserGroupListByUserId("ust_kim").get(0)).getNo());

		// Access groups are inserted by direct SQL with fixed numbers, since the service is only
		// used here to read them back through the user group.
		TestDb.update("INSERT INTO access_group (no, access_group_name) VALUES ('ACGRUST000000000000001', 'ust_staff')");
		TestDb.update("INSERT INTO access_group_info (no, access_group_no, assigned_group_type, assigned_user_group_no)"
				+ " VALUES ('ACGIUST000000000000001', 'ACGRUST000000000000001', 1, ?)", group.getNo());
		UserGroup condition = new UserGroup();
		condition.setUserGroupName("ust_group");
		List infos = service.findAccessGroupInfoList(condition);
		assertEquals(1, infos.size());
		assertEquals("ust_staff", ((AccessGroup) infos.get(0)).getAccessGroupName());
		// Setting a number that matches no group empties the result, so the number also narrows
		// the search next to the name.
		condition.setNo("USGRNONE");
		assertEquals(0, service.findAccessGroupInfoList(condition).size());

		assertEquals(1, service.deleteGroup(kim));
		assertEquals(0, service.findUserGroupListByUserNo(kim.getNo()).size());
	}
}
