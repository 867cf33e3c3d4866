/*
 * Exercises the business-process service on a live database. setUp builds a fresh process
 * "Purchase" with three steps, transitions from Request to Approve and from Approve to Done, two
 * users, and a role group for each user. Each test drives service calls and asserts on their
 * results. tearDown deletes the process row, the users and the rows the tests insert with TestDb.
 * The helpers step, next, user, move and startBusiness pass the keys setUp keeps in fields back
 * into the service. JUnit builds a new instance and reruns setUp for every test, so the tests
 * share no keys.
 */
package kr.co.quadafen.mywork.businessProcess;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.businessProcess.exception.BusinessNotFoundException;
import kr.co.quadafen.mywork.businessProcess.exception.BusinessProcessNotFoundException;
import kr.co.quadafen.mywork.businessProcess.model.*;
import kr.co.quadafen.mywork.common.exception.DeleteCountInvalidException;
import kr.co.quadafen.mywork.right.RightService;
import kr.co.quadafen.mywork.right.model.StepRight;
import kr.co.quadafen.mywork.user.UserService;
import kr.co.quadafen.mywork.user.model.UserSearchParameter;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Process "Purchase": Request (S) to Approve (P) to Done (E); "bp.kim" has the Request role, "bp.lee" Approve. */
public class BusinessProcessServiceTest {

	/**
	 * A 32-character bit string, the form in which haveRight takes the caller's address and in
	 * which access_group_network stores its ip and netmask.
	 */
	static final String IP_10_1_2_3 = "00001010000000010000001000000011";

	/**
	 * Obtained in setUp with ServiceCallUtil type 1, the same type used for RightService and
	 * UserService in checks.
	 */
	BusinessProcessService service;
	/**
	 * Filled in setUp; its key is set from addProcess so that addRoleGroup, addAccessGroup and
	 * tearDown can use it.
	 */
	BusinessProcess process = new BusinessProcess();
	/**
	 * Keys returned by the service or made with make_key: the three step keys, the
	 * Request-to-Approve transition, the two user keys and lee's role group on Approve.
	 */
	String request, approve, done, requestToApprove, kim, lee, leeRole;

	@Before
	public void setUp() throws Exception {
		service = (BusinessProcessService) ServiceCallUtil.call(BusinessProcessService.class, 1);
		process.setProcessName("Purchase");
		// addProcess returns the new key rather than setting it, so it is written back onto the
		// same object that later calls receive whole.
		process.setNo(service.addProcess(process));
		// Steps must exist before next can link their keys; getStartBusinessStep returns the step
		// with lane S, as steps checks.
		request = step("Request", "S");
		approve = step("Approve", "P");
		done = step("Done", "E");
		// Only this transition key is kept, because steps deletes it; the Approve-to-Done
		// transition is never removed.
		requestToApprove = next(request, approve);
		next(approve, done);
		kim = user("bp.kim");
		lee = user("bp.lee");
		// Type 3 is passed wherever a single user key is the member, and type 2 where checks
		// passes an access group key. kim's role key is not kept because no test deletes it.
		service.addRoleGroup(process, kim, 3, request);
		leeRole = service.addRoleGroup(process, lee, 3, approve);
	}

	@After
	public void tearDown() throws Exception {
		// For the steps, transitions, role groups, businesses and grants the tests create, only
		// the process row is deleted. The other statements remove the users and the rows tests
		// insert directly; they run even when the test that made those rows did not.
		TestDb.update("DELETE FROM business_process WHERE no = ?", process.getNo());
		TestDb.update("DELETE FROM access_group WHERE access_group_name = 'bp.net'");
		TestDb.update("DELETE FROM users WHERE user_id IN ('bp.kim', 'bp.lee')");
		TestDb.update("DELETE FROM ext_attr WHERE no = 'EATTBPTEST000000000001'");
		TestDb.update("DELETE FROM ext_attr_type WHERE no = 'EATYBPTEST000000000001'");
	}

	/**
	 * Adds a step to the current process and returns its key. steps expects the listing to follow
	 * creation order, Request Approve Done.
	 */
	String step(String name, String lane) throws Exception {
		BusinessProcessStep step = new BusinessProcessStep();
		step.setProcessNo(process.getNo());
		step.setStepName(name);
		step.setStepLane(lane);
		return service.addProcessStep(step);
	}

	/**
	 * Registers a permitted move between two step keys and returns the transition key that
	 * deleteProcessStepAvail takes.
	 */
	String next(String from, String to) throws Exception {
		BusinessProcessStepNext next = new BusinessProcessStepNext();
		next.setFromProcessStepNo(from);
		next.setToProcessStepNo(to);
		return service.addProcessStepAvail(next);
	}

	/**
	 * Draws a USER key from the database function make_key and inserts a bare user row with it;
	 * static because it touches only TestDb.
	 */
	static String user(String id) throws Exception {
		String no = (String) TestDb.queryOne("SELECT make_key('USER')");
		TestDb.update("INSERT INTO users (no, user_id) VALUES (?, ?)", no, id);
		return no;
	}

	/** moves business no to step, assigned to the users given */
	String move(String no, String step, String... assignees) throws Exception {
		BusinessStatusInfo status = new BusinessStatusInfo();
		status.setBusinessNo(no);
		status.setStepNo(step);
		// The move is always recorded as made by kim, whatever the step.
		status.setUserNo(kim);
		// A call with no assignees, as move(no, done), sends an empty list, not null. The returned
		// status key is what checks counts assignments on.
		List<BusinessAssigneeInfo> list = new ArrayList<BusinessAssigneeInfo>();
		for (String a : assignees) {
			BusinessAssigneeInfo info = new BusinessAssigneeInfo();
			info.setAssigneeType(3);
			info.setAssigneeNo(a);
			list.add(info);
		}
		status.setBusinessAssigneeInfoList(list);
		return service.moveBusinessStatus(status);
	}

	/**
	 * Creates the business "notebook" by kim in the current process; businesses finds it at the S
	 * step with kim as first assignee.
	 */
	String startBusiness() throws Exception {
		Business business = new Business();
		business.setProcessNo(process.getNo());
		business.setSubject("notebook");
		business.setUserNo(kim);
		return service.addBusiness(business);
	}

	/** the step names of steps, next steps or statuses */
	static String names(List list) throws Exception {
		String names = "";
		for (Object o : list) {
			names += o.getClass().getMethod(o instanceof BusinessProcessStepNext ? "getToProcessStepName" : "getStepName").invoke(o) + " ";
		}
		return names.trim();
	}

	/** job 1 */
	@Test
	public void processes() throws Exception {
		process.setProcessName("Purchase order");
		assertEquals(1, service.updateProcess(process));
		assertEquals("Purchase order", service.getProcessByNo(process.getNo()).getProcessName());
		BusinessProcessSearchParameter p = new BusinessProcessSearchParameter();
		// Page 999 is far past the rows, yet the list is expected non-empty, so an out-of-range
		// page must still yield rows.
		p.setCurrentPage(999);
		assertFalse(service.getProcessList(p).getList().isEmpty());
		assertEquals(1, service.deleteProcess(process.getNo()));
		// A deleted process reads back as null rather than throwing.
		assertNull(service.getProcessByNo(process.getNo()));
	}

	/** job 2 */
	@Test
	public void steps() throws Exception {
		BusinessProcessSearchParameter p = new BusinessProcessSearchParameter();
		p.setProcessNo(process.getNo());
		List steps = service.getProcessStepListByProcessNo(p);
		assertEquals("Request Approve Done", names(steps));
		// The first step carries its outgoing transitions, here only the one to Approve.
		assertEquals("Approve", names(((BusinessProcessStep) steps.get(0)).getBusinessProcessStepNext()));
		assertEquals(request, service.getStartBusinessStep(process.getNo()));
		assertEquals("Done", names(service.findNextAvailableBusinessProcessStepList(approve)));
		assertEquals("E", service.getProcessStepByNo(done).getStepLane());
		assertEquals(3, service.getBusinessProcessStepListForOption(process.getNo()).size());

		// Lowering Request past Approve returns 2; lowering Done, already last, returns 0 and
		// changes nothing.
		assertEquals(2, service.lowerProcessStep(process.getNo(), request));
		assertEquals(0, service.lowerProcessStep(process.getNo(), done));
		assertEquals("Approve Request Done", names(service.getProcessStepListByProcessNo(p)));

		// With Request's only transition gone it has no next step; Done can then be deleted,
		// leaving two steps.
		service.deleteProcessStepAvail(requestToApprove);
		assertTrue(service.findNextAvailableBusinessProcessStepList(request).isEmpty());
		assertEquals(1, service.deleteProcessStep(done));
		assertEquals(2, service.getProcessStepListByProcessNo(p).size());
	}

	/** job 3 */
	@Test
	public void groupsAndRoles() throws Exception {
		// Grants kim right 8 on the process and keeps the key to revoke it at the end. Only kim
		// then sees the process; lee holds a role group but no grant.
		String grant = service.addAccessGroup(process, kim, 3, 8);
		assertEquals(8, ((BusinessProcessAccessGroup) service.findBusinessProcessAccessGroupList(process.getNo()).get(0)).getAccessRight());
		assertEquals(1, service.getAccessibleBusinessProcessListByUserNo(kim).size());
		assertTrue(service.getAccessibleBusinessProcessListByUserNo(lee).isEmpty());

		BusinessProcessRoleGroupSearchParameter p = new BusinessProcessRoleGroupSearchParameter();
		p.setProcessNo(process.getNo());
		assertEquals(2, service.findBusinessProcessRoleGroupList(p).size());
		assertEquals(1, service.deleteRoleGroup(leeRole));
		assertEquals(1, service.findBusinessProcessRoleGroupList(p).size());
		// After lee is re-added on Approve and added on Done there are three groups. Page 2 at two
		// rows per page must hold one, the group added last.
		service.addRoleGroup(process, lee, 3, approve);
		String third = service.addRoleGroup(process, lee, 3, done);
		p.setRowsPerPage(2);
		p.setCurrentPage(2);
		List page = service.findBusinessProcessRoleGroupList(p);
		assertEquals(1, page.size());
		assertEquals(third, ((BusinessProcessRoleGroup) page.get(0)).getNo());
		assertEquals(1, service.deleteAccessGroup(grant));
		try {
			// A process key with no row raises BusinessProcessNotFoundException rather than giving
			// an empty list.
			service.findBusinessProcessAccessGroupList("BPRCNOSUCHPROCESS00000");
			fail();
		} catch (BusinessProcessNotFoundException e) {
		}
	}

	/** job 4: kim starts a business at Request; it moves to Approve (lee), then to Done */
	@Test
	public void businesses() throws Exception {
		String no = startBusiness();
		BusinessSearchParameter p = new BusinessSearchParameter();
		p.setNo(no);
		p.setProcessNo(process.getNo());
		Business business = service.findBusiness(p);
		assertEquals("Request", business.getStepName());
		assertEquals(kim, ((BusinessAssigneeInfo) business.getBusinessAssigneeInfo().get(0)).getAssigneeNo());

		// Moving to Approve makes lee the assignee. The status before lee's assignment is the
		// Request one.
		move(no, approve, lee);
		BusinessAssigneeInfo leeAssigned = (BusinessAssigneeInfo) service.findBusinessAssigneeList(no).get(0);
		assertEquals(lee, leeAssigned.getAssigneeNo());
		assertEquals("Request", service.findBeforeBusinessStatusInfo(leeAssigned.getNo()).getStepName());
		move(no, done);

		// The status list holds every step passed through, in order.
		assertEquals("Request Approve Done", names(service.findBusinessStatusList(p)));
		assertEquals("Done", service.findBusiness(p).getStepName());
		// Both list calls are narrowed by p to this one business and report its current step.
		assertEquals(1, service.getBusinessList(p).getTotalRows());
		assertEquals("Done", ((Business) service.getBusinessListAlter(p).getList().get(0)).getStepName());

		// An unknown business key with the same parameter throws instead of returning null.
		p.setNo("BUSINOSUCHBUSINESS0000");
		try {
			service.findBusiness(p);
			fail();
		} catch (BusinessNotFoundException e) {
		}
	}

	/** job 5: assigning twice and removing once leaves none */
	@Test
	public void extendedAttributes() throws Exception {
		String attr = "EATTBPTEST000000000001";
		// Type and attribute rows use fixed keys inserted straight into the tables; tearDown
		// deletes those keys.
		TestDb.update("INSERT INTO ext_attr_type VALUES ('EATYBPTEST000000000001', 'date', 'ext_attr_value')");
		TestDb.update("INSERT INTO ext_attr VALUES (?, 'bp.due', 'EATYBPTEST000000000001', NULL)", attr);
		// Assigning the same attribute twice returns the same key and leaves one assignment, so
		// the second deAssign finds nothing and throws DeleteCountInvalidException.
		assertEquals(service.assignProcessExtAttr(process.getNo(), attr), service.assignProcessExtAttr(process.getNo(), attr));
		assertEquals(1, service.getAssignedBusinessProcessExtAttrListByProcessNo(process.getNo()).size());
		assertEquals(1, service.deAssignProcessExtAttr(process.getNo(), attr));
		assertTrue(service.getAssignedBusinessProcessExtAttrListByProcessNo(process.getNo()).isEmpty());
		try {
			service.deAssignProcessExtAttr(process.getNo(), attr);
			fail();
		} catch (DeleteCountInvalidException e) {
		}
		// A step-level attribute row is inserted directly with the process, the Request step and
		// the attribute; deAssignProcessStepExtAttr removes it by process key alone.
		TestDb.update("INSERT INTO business_process_ext_attr VALUES (make_key('BPEA'), ?, ?, ?)", process.getNo(), request, attr);
		assertEquals(1, service.deAssignProcessStepExtAttr(process.getNo()));
	}

	/** job 6: rights, roles (steps), assignments and users in role, a network-limited grant included */
	@Test
	public void checks() throws Exception {
		RightService right = (RightService) ServiceCallUtil.call(RightService.class, 1);
		service.addAccessGroup(process, kim, 3, 8);
		// kim, granted right 8 directly, passes for the bit-string address; kim's role covers
		// Request but not Approve.
		assertTrue(right.haveRight("businessProcess", process, kim, 8, IP_10_1_2_3));
		assertTrue(right.haveRole("businessProcess", process, kim, request, IP_10_1_2_3));
		assertFalse(right.haveRole("businessProcess", process, kim, approve, IP_10_1_2_3));
		// lee's step rights list the Approve role setUp gave.
		List roles = right.getRoleRightListOnObjectByUserNo("businessProcess", process, lee);
		assertEquals("Approve", ((StepRight) roles.get(0)).getStepName());

		// lee reaches a write grant only through access group bp.net, limited to 10.0.0.0/8
		String group = (String) TestDb.queryOne("SELECT make_key('ACGR')");
		TestDb.update("INSERT INTO access_group (no, access_group_name) VALUES (?, 'bp.net')", group);
		TestDb.update("INSERT INTO access_group_info (no, access_group_no, assigned_group_type, assigned_user_group_no) VALUES (make_key('ACGI'), ?, 3, ?)", group, lee);
		TestDb.update("INSERT INTO access_group_network (no, access_group_no, assigned_ip, assigned_netmask) VALUES"
				+ " (make_key('ACGN'), ?, '00001010000000000000000000000000', '11111111000000000000000000000000')", group);
		// The grant goes to the group with type 2, not to lee, so lee's right now depends on the
		// address passed in.
		service.addAccessGroup(process, group, 2, 8);
		assertTrue(right.haveRight("businessProcess", process, lee, 8, IP_10_1_2_3));
		// An address outside the group's network row denies the same right.
		assertFalse(right.haveRight("businessProcess", process, lee, 8, "11000000101010000000000000000001"));

		String no = startBusiness();
		String approveStatus = move(no, approve, lee);
		// Counts lee's assignment on the Approve status as 1 and kim's as 0; a status key with no
		// row gives -1, not 0.
		assertEquals(1, right.getAssignedCountWithInBusinessStatusOnBusinessProcess(approveStatus, lee));
		assertEquals(0, right.getAssignedCountWithInBusinessStatusOnBusinessProcess(approveStatus, kim));
		assertEquals(-1, right.getAssignedCountWithInBusinessStatusOnBusinessProcess("BSSTNOSUCHSTATUS000000", lee));

		UserSearchParameter users = new UserSearchParameter();
		users.setProcessNo(process.getNo());
		users.setCurrentPage(1);
		users.setRowsPerPage(10);
		UserService userService = (UserService) ServiceCallUtil.call(UserService.class, 1);
		// Users in any role of the process, kim on Request and lee on Approve, total two.
		assertEquals(2, userService.findUserListInRoleOfBusinessProcess(users).getTotalRows());
	}
}
