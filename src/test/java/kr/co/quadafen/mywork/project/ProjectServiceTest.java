/*
 * Exercises ProjectService, together with the CategoryService, RightService and UserService calls
 * that read project data. setUp inserts users KIM and OUT, access group STAFF with KIM assigned
 * directly, three category schemes and the project pb-Web. tearDown removes them by the pb- name
 * prefix and by the fixed numbers. Tests grant the project to STAFF or KIM with addAccessGroup and
 * addRoleGroup, then check rights and roles, passing the client address as a 32-digit bit string.
 */
package kr.co.quadafen.mywork.project;

import static org.junit.Assert.*;

import java.util.*;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.category.CategoryService;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.project.exception.ExistedProjectException;
import kr.co.quadafen.mywork.project.exception.ProjectNotFoundException;
import kr.co.quadafen.mywork.project.model.*;
import kr.co.quadafen.mywork.right.RightService;
import kr.co.quadafen.mywork.right.model.RoleRight;
import kr.co.quadafen.mywork.user.UserService;
import kr.co.quadafen.mywork.user.model.User;
import kr.co.quadafen.mywork.user.model.UserSearchParameter;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Projects, their schemes and groups; the project checks of RightService and UserService. */
public class ProjectServiceTest {

	static final String KIM = "PBTESTUSERKIM", OUT = "PBTESTUSEROUT", STAFF = "PBTESTACCESSSTAFF";
	static final String IN_NET = "00001010000000010000001100000100"; // 10.1.3.4
	static final String OUT_NET = "00001010000000100000001100000100"; // 10.2.3.4

	ProjectService projects;
	Project web;

	@Before
	public void setUp() throws Exception {
		projects = (ProjectService) ServiceCallUtil.call(ProjectService.class, 1);
		TestDb.update("INSERT INTO users (no, user_id) VALUES (?, 'pb-kim'), (?, 'pb-out')", KIM, OUT);
		TestDb.update("INSERT INTO access_group (no, access_group_name) VALUES (?, 'pb-staff')", STAFF);
		// Type 3 with KIM's user number as the assigned group puts KIM into STAFF directly,
		// without a user group.
		TestDb.update("INSERT INTO access_group_info (no, access_group_no, assigned_group_type, assigned_user_group_no) VALUES ('PBTESTAGI', ?, 3, ?)", STAFF, KIM);
		TestDb.update("INSERT INTO category_scheme (no, scheme_name) VALUES ('PBSCHEMEA', 'pb-A'), ('PBSCHEMEB', 'pb-B'), ('PBSCHEMEC', 'pb-C')");
		web = newProject("pb-Web");
	}

	@After
	public void tearDown() throws Exception {
		// pb-% catches pb-Web, its renamed form pb-Web2, and pb-App; the hyphen is not a wildcard,
		// so no escape is needed.
		TestDb.update("DELETE FROM project WHERE project_name LIKE 'pb-%'");
		TestDb.update("DELETE FROM access_group WHERE no = ?", STAFF);
		TestDb.update("DELETE FROM category_scheme WHERE no IN ('PBSCHEMEA', 'PBSCHEMEB', 'PBSCHEMEC')");
		TestDb.update("DELETE FROM users WHERE no IN (?, ?)", KIM, OUT);
	}

	/**
	 * addProject returns a row count, not the number, so the number is read back by name. This is
	 * unambiguous because a second project with the same name is refused with
	 * ExistedProjectException.
	 */
	Project newProject(String name) throws Exception {
		Project p = new Project();
		p.setProjectName(name);
		assertEquals(1, projects.addProject(p));
		p.setNo((String) TestDb.queryOne("SELECT no FROM project WHERE project_name = ?", name));
		return p;
	}

	@Test
	public void keepProjects() throws Exception {
		try {
			newProject("pb-Web");
			fail("same name twice");
		} catch (ExistedProjectException expected) {
		}
		web.setProjectName("pb-Web2");
		assertEquals(1, projects.updateProject(web));
		assertEquals("pb-Web2", projects.findProject(web.getNo()).getProjectName());

		newProject("pb-App");
		ProjectSearchParameter param = new ProjectSearchParameter();
		param.setRowsPerPage(1);
		param.setCurrentPage(5);
		MyWorkList page = projects.findProjectList(param);
		assertEquals(1, page.getList().size());
		// The total is compared with count(*) over the whole table, so it covers every project,
		// not only the pb- ones; the cast to long boxes it like the count when that comes back as
		// a Long.
		assertEquals(TestDb.queryOne("SELECT count(*) FROM project"), (long) page.getTotalRows());

		assertEquals(1, projects.deleteProject(web.getNo()));
		try {
			projects.findProject(web.getNo());
			fail("deleted project found");
		} catch (ProjectNotFoundException expected) {
		}
	}

	@Test
	public void schemesAreTiedInOrder() throws Exception {
		CategoryService categories = (CategoryService) ServiceCallUtil.call(CategoryService.class, 1);
		for (String scheme : new String[] { "PBSCHEMEA", "PBSCHEMEB", "PBSCHEMEC" }) {
			ProjectSchemeInfo info = new ProjectSchemeInfo();
			info.setProjectNo(web.getNo());
			info.setSchemeNo(scheme);
			assertEquals(1, projects.addCategoryScheme(info));
		}
		// Schemes A, B and C take idx 1, 2 and 3 in insertion order; after B is removed, C still
		// has idx 3, so deletion leaves a gap instead of renumbering.
		assertEquals(1, projects.deleteCategoryScheme(web.getNo(), "PBSCHEMEB"));
		List list = categories.listBugCategorySchemeByProjectNo(web.getNo()).getList();
		assertEquals(2, list.size());
		assertEquals("PBSCHEMEA", ((ProjectSchemeInfo) list.get(0)).getSchemeNo());
		assertEquals(3, ((ProjectSchemeInfo) list.get(1)).getIdx());
		assertEquals(2, categories.deleteBugCategorySchemeByProjectNo(web.getNo()));
		assertTrue(categories.listBugCategorySchemeByProjectNo(web.getNo()).getList().isEmpty());
	}

	@Test
	public void accessAndRoleGroups() throws Exception {
		// The later asserts show the third argument acting as the access group type and the fourth
		// as the right; this grant stores right 4.
		String access = projects.addAccessGroup(web, STAFF, 2, 4);
		List accessList = projects.findProjectAccessGroupList(web.getNo());
		assertEquals(access, ((ProjectAccessGroup) accessList.get(0)).getNo());
		assertEquals(4, ((ProjectAccessGroup) accessList.get(0)).getAccessRight());

		// The developer role goes to KIM directly (type 3, right 8) and the evaluator role to
		// STAFF (type 2, right 16).
		String developer = projects.addRoleGroup(web, KIM, 3, 8);
		String evaluator = projects.addRoleGroup(web, STAFF, 2, 16);
		assertEquals(2, projects.findProjectRoleGroupList(web.getNo()).size());
		ProjectRoleGroupSearchParameter param = new ProjectRoleGroupSearchParameter();
		param.setProjectNo(web.getNo());
		param.setRowsPerPage(1);
		param.setCurrentPage(2);
		// Page 2 at one row per page holds the evaluator, so the developer is listed first.
		List page = projects.findProjectRoleGroupList(param);
		assertEquals(1, page.size());
		assertEquals(evaluator, ((ProjectRoleGroup) page.get(0)).getNo());
		param.setCurrentPage(1);
		param.setAccessRight(8);
		page = projects.findProjectRoleGroupList(param);
		assertEquals(1, page.size());
		assertEquals(developer, ((ProjectRoleGroup) page.get(0)).getNo());
		// With the right reset to 0 the evaluator, whose right is 16, is still returned, so 0
		// places no limit on the right.
		param.setAccessRight(0);
		param.setAccessGroupType(2);
		assertEquals(evaluator, ((ProjectRoleGroup) projects.findProjectRoleGroupList(param).get(0)).getNo());

		assertEquals(1, projects.deleteAccessGroup(access));
		assertEquals(1, projects.deleteRoleGroup(developer));
		assertEquals(0, projects.findProjectAccessGroupList(web.getNo()).size());
		assertEquals(1, projects.findProjectRoleGroupList(web.getNo()).size());
	}

	@Test
	public void rightsAndRolesOfMembers() throws Exception {
		projects.addAccessGroup(web, STAFF, 2, 4);
		projects.addRoleGroup(web, KIM, 3, 8);
		RightService rights = rights();
		// KIM holds right 4 through STAFF but not right 8, and OUT is in no group, so it gets
		// nothing; the role check finds KIM's direct role 8 but not 16.
		assertTrue(rights.haveRight("project", web, KIM, 4, IN_NET));
		assertFalse(rights.haveRight("project", web, KIM, 8, IN_NET));
		assertFalse(rights.haveRight("project", web, OUT, 4, IN_NET));
		assertTrue(rights.haveRole("project", web, KIM, 8, IN_NET));
		assertFalse(rights.haveRole("project", web, KIM, 16, IN_NET));
		List roles = rights.getRoleRightListOnObjectByUserNo("project", web, KIM);
		assertEquals(1, roles.size());
		assertEquals(8, ((RoleRight) roles.get(0)).getRoleRight());

		UserSearchParameter param = new UserSearchParameter();
		param.setProjectNo(web.getNo());
		param.setRowsPerPage(10);
		param.setCurrentPage(1);
		MyWorkList inRole = ((UserService) ServiceCallUtil.call(UserService.class, 1)).findUserListInRoleOfProject(param);
		// Only KIM holds a role in the project, so exactly one user is listed.
		assertEquals(1, inRole.getTotalRows());
		assertEquals("pb-kim", ((User) inRole.getList().get(0)).getUserId());

		// Only projects granted to a user's access groups are returned: pb-Web for KIM, none for
		// OUT.
		assertEquals("[pb-Web]", names(projects.getAccessibleProjectListByUserNo(KIM)));
		assertEquals("[]", names(projects.getAccessibleProjectListByUserNo(OUT)));
	}

	@Test
	public void networkLimitOfAnAccessGroup() throws Exception {
		projects.addAccessGroup(web, STAFF, 2, 4);
		projects.addRoleGroup(web, STAFF, 2, 8);
		TestDb.update("INSERT INTO access_group_network (no, access_group_no, assigned_ip, assigned_netmask) VALUES ('PBTESTNET', ?, ?, ?)",
				STAFF, "00001010000000010000000000000000", "11111111111111110000000000000000");
		RightService rights = rights();
		assertTrue(rights.haveRight("project", web, KIM, 4, IN_NET));
		assertFalse(rights.haveRight("project", web, KIM, 4, OUT_NET));
		assertTrue(rights.haveRole("project", web, KIM, 8, IN_NET));
		assertFalse(rights.haveRole("project", web, KIM, 8, OUT_NET));
	}

	static RightService rights() throws Exception {
		return (RightService) ServiceCallUtil.call(RightService.class, 1);
	}

	static String names(List list) {
		List<String> names = new ArrayList<String>();
		for (Object p : list) {
			names.add(((Project) p).getProjectName());
		}
		return names.toString();
	}
}
