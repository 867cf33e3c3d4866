/*
 * Tests BugService, and RightService's bug assignment count, through service proxies against a
 * live database. setUp writes two users, a project and two category schemes by SQL under fixed
 * numbers, and ties only TYPE to the project. tearDown deletes those rows by the same numbers.
 * Bugs are filed by KIM through report with TYPE value 8, and move adds a status step with a
 * sequence number the test supplies.
 */
package kr.co.quadafen.mywork.bug;

import static org.junit.Assert.*;

import java.util.*;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.bug.exception.BugNotFoundException;
import kr.co.quadafen.mywork.bug.model.*;
import kr.co.quadafen.mywork.category.model.BugCategory;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.right.RightService;
import kr.co.quadafen.mywork.user.model.User;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Bug reports, their statuses and schemes; the bug assignment count of RightService. */
public class BugServiceTest {

	static final String WEB = "PBBUGTESTPROJECTWEB", KIM = "PBBUGTESTUSERKIM", LEE = "PBBUGTESTUSERLEE";
	static final String TYPE = "PBBUGTESTSCHEMETYPE", SEVERITY = "PBBUGTESTSCHEMESEV";

	BugService bugs;

	@Before
	public void setUp() throws Exception {
		bugs = (BugService) ServiceCallUtil.call(BugService.class, 1);
		TestDb.update("INSERT INTO users (no, user_id) VALUES (?, 'pbbug-kim'), (?, 'pbbug-lee')", KIM, LEE);
		TestDb.update("INSERT INTO project (no, project_name) VALUES (?, 'pbbug-Web')", WEB);
		TestDb.update("INSERT INTO category_scheme (no, scheme_name) VALUES (?, 'pbbug-Type'), (?, 'pbbug-Severity')", TYPE, SEVERITY);
		// Tying a scheme to a project is expected to report 1.
		assertEquals(1, bugs.addCategoryScheme(WEB, TYPE));
	}

	@After
	public void tearDown() throws Exception {
		TestDb.update("DELETE FROM project WHERE no = ?", WEB);
		TestDb.update("DELETE FROM users WHERE no IN (?, ?)", KIM, LEE);
		TestDb.update("DELETE FROM category_scheme WHERE no IN (?, ?)", TYPE, SEVERITY);
	}

	String report(String title) throws Exception {
		User kim = new User();
		kim.setNo(KIM);
		Bug bug = new Bug();
		bug.setProjectNo(WEB);
		bug.setTitle(title);
		bug.setOwner(kim);
		bug.setUserNo(KIM);
		bug.setComments("it breaks");
		// Returns the new bug's number, which every other helper takes.
		return bugs.addBugReporting(bug, Arrays.asList(category(TYPE, "8")));
	}

	static BugCategory category(String scheme, String value) {
		BugCategory c = new BugCategory();
		c.setSchemeNo(scheme);
		c.setValue(value);
		return c;
	}

	static BugSearchParameter byNo(String no) {
		BugSearchParameter param = new BugSearchParameter();
		param.setNo(no);
		return param;
	}

	Bug find(String no) throws Exception {
		return bugs.findBugReporting(byNo(no));
	}

	List<String> history(String no) throws Exception {
		List<String> codes = new ArrayList<String>();
		for (Object s : bugs.findBugStatusList(byNo(no))) {
			codes.add(((BugStatusInfo) s).getStatus());
		}
		return codes;
	}

	/**
	 * Each status step names its own sequence number; report's first status is 1, so tests move
	 * with 2, 3 and 4 in turn. Returns the new status row's number, which the assignee lookups and
	 * RightService take.
	 */
	String move(String bugNo, int seq, String status, String assignee) throws Exception {
		BugStatusInfo info = new BugStatusInfo();
		info.setBugNo(bugNo);
		info.setSeq(seq);
		info.setStatus(status);
		info.setUserNo(KIM);
		// With no assignee, the step carries no assignee list at all.
		if (assignee != null) {
			BugAssigneeInfo a = new BugAssigneeInfo();
			a.setAssigneeType(3);
			a.setAssignee(assignee);
			info.setBugAssigneeInfoList(Arrays.asList(a));
		}
		return bugs.moveBugStatus(info);
	}

	@Test
	public void reportStoresBugFirstStatusAndCategories() throws Exception {
		String no = report("crash");
		Bug bug = find(no);
		assertEquals("crash", bug.getTitle());
		// A new report starts at status 10, sequence 1, with the reporter as its only assignee.
		assertEquals("10", bug.getStatus());
		assertEquals(1, bug.getSeq());
		assertEquals("it breaks", bug.getComments());
		assertEquals("pbbug-kim", bug.getOwner().getUserId());
		assertEquals(1, bug.getBugAssigneeInfo().size());
		assertEquals(KIM, bug.getBugAssigneeInfo().get(0).getAssignee());
		assertEquals(Arrays.asList("10"), history(no));
		BugCategory type = (BugCategory) bugs.getBugCategoryList(no).getList().get(0);
		assertEquals("8", type.getValue());
	}

	@Test
	public void readListsAndUnknownBugs() throws Exception {
		assertEquals(1, bugs.addCategoryScheme(WEB, SEVERITY));
		String first = report("first");
		move(first, 2, "50", LEE);
		report("second");

		BugSearchParameter param = new BugSearchParameter();
		param.setProjectNo(WEB);
		param.setRowsPerPage(1);
		// Page 5 of one-row pages lies past the two bugs, and the service pulls param back to page
		// 2. That page holds the older bug, the one moved to 50, so the list runs newest first.
		param.setCurrentPage(5);
		MyWorkList page = bugs.listBugReporting(param);
		assertEquals(2, page.getTotalRows());
		assertEquals(2, param.getCurrentPage());
		assertEquals("50", ((Bug) page.getList().get(0)).getStatus());
		// Reset, because listBugReporting wrote page 2 back into param.
		param.setCurrentPage(5);
		page = bugs.listBugReportingAlter(param);
		assertEquals(2, param.getCurrentPage());
		assertEquals("pbbug-kim", ((Bug) page.getList().get(0)).getOwner().getUserId());

		List categories = bugs.getBugCategoryList(first).getList();
		assertEquals(2, categories.size());
		// SEVERITY was tied before the bug was filed, but report gave it no value. So it is listed
		// second, after TYPE, with a null value.
		assertEquals(SEVERITY, ((BugCategory) categories.get(1)).getSchemeNo());
		assertNull(((BugCategory) categories.get(1)).getValue());

		try {
			find("NOSUCHBUG");
			fail("unknown bug found");
		} catch (BugNotFoundException expected) {
		}
		try {
			history("NOSUCHBUG");
			fail("unknown bug has a history");
		} catch (BugNotFoundException expected) {
		}
	}

	@Test
	public void modifyRewritesAndDeleteRemoves() throws Exception {
		String no = report("crash");
		Bug bug = find(no);
		bug.setTitle("crash on start");
		bug.setComments("it breaks at start");
		bugs.modifyBugReporting(bug, Arrays.asList(category(TYPE, "4"), category(SEVERITY, "null")));
		bug = find(no);
		assertEquals("crash on start", bug.getTitle());
		assertEquals("it breaks at start", bug.getComments());
		assertEquals("4", ((BugCategory) bugs.getBugCategoryList(no).getList().get(0)).getValue());
		// The string "null" for SEVERITY adds no row, leaving only TYPE's.
		assertEquals(1L, TestDb.queryOne("SELECT count(*) FROM bug_category WHERE bug_no = ?", no));

		move(no, 2, "50", LEE);
		bug = find(no);
		bug.setTitle("not at this status");
		bug.setComments("assigned to lee");
		// At status 50 the modify keeps the old title but stores the new comments.
		bugs.modifyBugReporting(bug, new ArrayList());
		bug = find(no);
		assertEquals("crash on start", bug.getTitle());
		assertEquals("assigned to lee", bug.getComments());

		assertEquals(1, bugs.deleteBug(no));
		try {
			// A second delete throws BugNotFoundException instead of returning 0.
			bugs.deleteBug(no);
			fail("deleted twice");
		} catch (BugNotFoundException expected) {
		}
	}

	@Test
	public void moveThroughStatusesAndCountAssignments() throws Exception {
		String no = report("crash");
		String assigned = move(no, 2, "50", LEE);
		String progressing = move(no, 3, "60", null);
		assertEquals(Arrays.asList("10", "50", "60"), history(no));
		// The bug points at its newest status row.
		assertEquals(progressing, find(no).getStatusNo());
		List assignees = bugs.findBugAssigneeList(assigned);
		assertEquals(1, assignees.size());
		assertEquals(LEE, ((BugAssigneeInfo) assignees.get(0)).getAssignee());

		RightService rights = (RightService) ServiceCallUtil.call(RightService.class, 1);
		// LEE is assigned only at the 50 step and KIM is not; the 60 step has no assignee, and an
		// unknown status number yields -1 rather than an exception.
		assertEquals(1, rights.getAssignedCountWithInBugStatusOnProject(assigned, LEE));
		assertEquals(0, rights.getAssignedCountWithInBugStatusOnProject(assigned, KIM));
		assertEquals(0, rights.getAssignedCountWithInBugStatusOnProject(progressing, LEE));
		assertEquals(-1, rights.getAssignedCountWithInBugStatusOnProject("NOSUCHSTATUS", LEE));

		String again = move(no, 4, "50", LEE);
		// For the second 50 step the service finds the earlier 50 step; the 60 step has no earlier
		// 60, so the result is null.
		assertEquals(assigned, bugs.findLastBugStatusNoBeforeWithSameStatus(again, again));
		assertNull(bugs.findLastBugStatusNoBeforeWithSameStatus(progressing, progressing));
	}

	@Test
	public void schemesAreTiedInOrder() throws Exception {
		assertEquals(1, bugs.addCategoryScheme(WEB, SEVERITY));
		// SEVERITY, tied after TYPE, gets idx 2.
		assertEquals(2, TestDb.queryOne("SELECT idx FROM bug_scheme WHERE project_no = ? AND scheme_no = ?", WEB, SEVERITY));
		assertEquals(1, bugs.deleteCategoryScheme(WEB, TYPE));
		// Deleting and re-tying TYPE moves it behind SEVERITY, so category lists now start with
		// SEVERITY.
		assertEquals(1, bugs.addCategoryScheme(WEB, TYPE));
		List categories = bugs.getBugCategoryList(report("crash")).getList();
		assertEquals(SEVERITY, ((BugCategory) categories.get(0)).getSchemeNo());
		assertEquals("8", ((BugCategory) categories.get(1)).getValue());
	}
}
