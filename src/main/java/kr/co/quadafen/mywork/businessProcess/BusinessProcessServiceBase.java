package kr.co.quadafen.mywork.businessProcess;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.quadafen.mywork.businessProcess.exception.BusinessNotFoundException;
import kr.co.quadafen.mywork.businessProcess.exception.BusinessProcessNotFoundException;
import kr.co.quadafen.mywork.businessProcess.model.Business;
import kr.co.quadafen.mywork.businessProcess.model.BusinessAssigneeInfo;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcess;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcessAccessGroup;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcessRoleGroup;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcessRoleGroupSearchParameter;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcessSearchParameter;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcessStep;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcessStepNext;
import kr.co.quadafen.mywork.businessProcess.model.BusinessSearchParameter;
import kr.co.quadafen.mywork.businessProcess.model.BusinessStatusInfo;
import kr.co.quadafen.mywork.common.exception.DeleteCountInvalidException;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;
import kr.co.quadafen.mywork.statics.UserType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * BusinessProcessService implement class. Database control.
 * 
 * A process has steps on lanes S (start), P (in progress) and E (end); a role on a process is
 * one of its steps. A business starts at the step on lane S and moves from status to status.
 */
public class BusinessProcessServiceBase implements BusinessProcessService {
	/**
	 * Used only by moveBusinessStatus.
	 */
	private Log log = LogFactory.getLog(this.getClass());

	/**
	 * Shared client from SqlMapConfig; every instance() result uses it.
	 */
	private SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();

	public SqlMapClient getSqlMap() {
		return this.sqlMap;
	}

	public static BusinessProcessServiceBase instance() {
		// A new object on every call, not a singleton.
		return new BusinessProcessServiceBase();
	}

	/**
	 * Process add.[INSERT]
	 * 
	 * @return process no
	 */
	@Override
	public String addProcess(BusinessProcess businessProcess) throws SQLException {
		// The cast requires the insert statement to return its key as a String.
		return (String) sqlMap.insert("BusinessProcess.addProcess", businessProcess);
	}

	@Override
	public int updateProcess(BusinessProcess businessProcess) throws SQLException {
		return sqlMap.update("BusinessProcess.updateProcess", businessProcess);
	}

	/**
	 * Process delete; its steps, grants, roles, businesses and attributes go with it.[DELETE]
	 */
	@Override
	public int deleteProcess(String no) throws SQLException {
		return sqlMap.delete("BusinessProcess.deleteProcess", no);
	}

	/**
	 * @return the process, or null when none matches
	 */
	@Override
	public BusinessProcess getProcessByNo(String no) throws SQLException {
		return (BusinessProcess) sqlMap.queryForObject("BusinessProcess.getProcessByNo", no);
	}

	/**
	 * Process List.[SELECT] A page past the last one is clamped to the last page.
	 */
	@Override
	public MyWorkList getProcessList(BusinessProcessSearchParameter searchParameter) throws SQLException {
		MyWorkList resultList = new MyWorkList();
		resultList.setPerPage(searchParameter.getRowsPerPage());
		resultList.setTotalRows((Integer) sqlMap.queryForObject("BusinessProcess.getProcessListNumRows", searchParameter));
		if (resultList.getPageNum() < searchParameter.getCurrentPage()) {
			// Writes the clamped page back into the caller's parameter before rows are fetched.
			searchParameter.setCurrentPage(resultList.getPageNum());
		}
		resultList.setList(sqlMap.queryForList("BusinessProcess.getProcessList", searchParameter));
		return resultList;
	}

	/**
	 * Step add; the step goes last in its process.[INSERT]
	 * 
	 * @return step no
	 */
	@Override
	public String addProcessStep(BusinessProcessStep step) throws SQLException {
		return (String) sqlMap.insert("BusinessProcess.addProcessStep", step);
	}

	@Override
	public int deleteProcessStep(String no) throws SQLException {
		return sqlMap.delete("BusinessProcess.deleteProcessStep", no);
	}

	/**
	 * Steps of searchParameter.processNo in order, each with the steps it may go on to.[SELECT]
	 */
	@Override
	public List getProcessStepListByProcessNo(BusinessProcessSearchParameter searchParameter) throws SQLException {
		return sqlMap.queryForList("BusinessProcess.getProcessStepListByProcessNo", searchParameter);
	}

	/**
	 * Swaps the step with the next step of its process.[UPDATE]
	 * 
	 * @return rows changed: 2, or 0 for the last step
	 */
	@Override
	public int lowerProcessStep(String processNo, String no) throws SQLException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("processNo", processNo);
		map.put("no", no);
		// Both keys are read by the statement; the returned count shows whether a swap happened.
		return sqlMap.update("BusinessProcess.lowerProcessStep", map);
	}

	/**
	 * @return Option list (step name, step no) in step order
	 */
	@Override
	public List getBusinessProcessStepListForOption(String processNo) throws SQLException {
		return sqlMap.queryForList("BusinessProcess.getBusinessProcessStepListForOption", processNo);
	}

	/**
	 * Lets a step go on to another.[INSERT]
	 */
	@Override
	public String addProcessStepAvail(BusinessProcessStepNext businessProcessStepNext) throws SQLException {
		return (String) sqlMap.insert("BusinessProcess.addProcessStepAvail", businessProcessStepNext);
	}

	@Override
	public void deleteProcessStepAvail(String no) throws SQLException {
		// The delete count is discarded.
		sqlMap.delete("BusinessProcess.deleteProcessStepAvail", no);
	}

	/**
	 * Grant add.[INSERT]
	 * 
	 * @param groupType
	 *            statics.UserType of groupNo
	 * @param rights
	 *            statics.AccessType
	 */
	@Override
	public String addAccessGroup(BusinessProcess process, String groupNo, int groupType, int rights) throws SQLException {
		BusinessProcessAccessGroup accessGroup = new BusinessProcessAccessGroup();
		// A null process throws NullPointerException before anything is written.
		accessGroup.setProcessNo(process.getNo());
		accessGroup.setAccessGroupNo(groupNo);
		accessGroup.setAccessGroupType(groupType);
		accessGroup.setAccessRight(rights);
		return (String) sqlMap.insert("BusinessProcess.addAccessGroup", accessGroup);
	}

	@Override
	public int deleteAccessGroup(String no) throws SQLException {
		return sqlMap.delete("BusinessProcess.deleteAccessGroup", no);
	}

	/**
	 * Grants of process no.[SELECT]
	 * 
	 * @throws BusinessProcessNotFoundException
	 *             when the process does not exist
	 */
	@Override
	public List findBusinessProcessAccessGroupList(String no) throws SQLException, BusinessProcessNotFoundException {
		// Checked first so that a missing process is told apart from a process with no grants.
		if (getProcessByNo(no) == null) {
			throw new BusinessProcessNotFoundException("business process does not exist.");
		}
		return sqlMap.queryForList("BusinessProcess.getBusinessProcessAccessGroupList", no);
	}

	/**
	 * Roles of searchParameter.processNo.[SELECT]
	 * 
	 * @throws BusinessProcessNotFoundException
	 *             when the process does not exist
	 */
	@Override
	public List findBusinessProcessRoleGroupList(BusinessProcessRoleGroupSearchParameter searchParameter)
			throws SQLException, BusinessProcessNotFoundException {
		if (getProcessByNo(searchParameter.getProcessNo()) == null) {
			throw new BusinessProcessNotFoundException("business process does not exist.");
		}
		return sqlMap.queryForList("BusinessProcess.getBusinessProcessRoleGroupList", searchParameter);
	}

	/**
	 * Role add: group groupNo of type groupType (statics.UserType) takes the role of step
	 * stepNo.[INSERT]
	 */
	@Override
	public String addRoleGroup(BusinessProcess process, String groupNo, int groupType, String stepNo) throws SQLException {
		BusinessProcessRoleGroup roleGroup = new BusinessProcessRoleGroup();
		roleGroup.setProcessNo(process.getNo());
		roleGroup.setAccessGroupNo(groupNo);
		roleGroup.setAccessGroupType(groupType);
		// The role is stored in roleRight as the step number.
		roleGroup.setRoleRight(stepNo);
		return (String) sqlMap.insert("BusinessProcess.addRoleGroup", roleGroup);
	}

	@Override
	public int deleteRoleGroup(String no) throws SQLException {
		return sqlMap.delete("BusinessProcess.deleteRoleGroup", no);
	}

	/**
	 * Processes with a grant reaching the user.[SELECT]
	 */
	@Override
	public List getAccessibleBusinessProcessListByUserNo(String userNo) throws SQLException {
		return sqlMap.queryForList("BusinessProcess.getAccessibleBusinessProcessListByUserNo", userNo);
	}

	/**
	 * Business List of searchParameter.processNo.[SELECT] Clamped like getProcessList.
	 */
	@Override
	public MyWorkList getBusinessList(BusinessSearchParameter searchParameter) throws SQLException {
		MyWorkList resultList = new MyWorkList();
		resultList.setPerPage(searchParameter.getRowsPerPage());
		resultList.setTotalRows((Integer) sqlMap.queryForObject("BusinessProcess.getBusinessListNumRows", searchParameter));
		if (resultList.getPageNum() < searchParameter.getCurrentPage()) {
			searchParameter.setCurrentPage(resultList.getPageNum());
		}
		resultList.setList(sqlMap.queryForList("BusinessProcess.getBusinessList", searchParameter));
		return resultList;
	}

	/**
	 * Business List alter for grid: whole rows.[SELECT]
	 */
	@Override
	public MyWorkList getBusinessListAlter(BusinessSearchParameter searchParameter) throws SQLException {
		MyWorkList resultList = new MyWorkList();
		resultList.setPerPage(searchParameter.getRowsPerPage());
		resultList.setTotalRows((Integer) sqlMap.queryForObject("BusinessProcess.getBusinessListAlterNumRows", searchParameter));
		if (resultList.getPageNum() < searchParameter.getCurrentPage()) {
			searchParameter.setCurrentPage(resultList.getPageNum());
		}
		resultList.setList(sqlMap.queryForList("BusinessProcess.getBusinessListAlter", searchParameter));
		return resultList;
	}

	/**
	 * Business add.[INSERT] The first status puts it at the start step of its process, assigned to
	 * the user who added it, with the business's comments.
	 * 
	 * @return business no
	 */
	@Override
	public String addBusiness(Business business) throws Exception {
		// The business row is written first because its number is needed for the first status.
		String businessNo = (String) sqlMap.insert("BusinessProcess.addBusiness", business);

		BusinessAssigneeInfo starter = new BusinessAssigneeInfo();
		// UserType.USER is text parsed to int; a non-numeric value throws after the business
		// insert.
		starter.setAssigneeType(Integer.parseInt(UserType.USER));
		starter.setAssigneeNo(business.getUserNo());
		List<BusinessAssigneeInfo> assigneeList = new ArrayList<BusinessAssigneeInfo>();
		assigneeList.add(starter);

		BusinessStatusInfo statusInfo = new BusinessStatusInfo();
		statusInfo.setBusinessNo(businessNo);
		// If the process has no start step, null is passed on as the step number.
		statusInfo.setStepNo(getStartBusinessStep(business.getProcessNo()));
		statusInfo.setUserNo(business.getUserNo());
		statusInfo.setComments(business.getComments());
		statusInfo.setBusinessAssigneeInfoList(assigneeList);
		// No transaction is opened here, so a failure in moveBusinessStatus leaves the business
		// row without a status.
		moveBusinessStatus(statusInfo);
		return businessNo;
	}

	/**
	 * Status add; its seq follows the business's last status.[INSERT]
	 */
	@Override
	public String addBusinessStatusInfo(BusinessStatusInfo statusInfo) throws SQLException {
		return (String) sqlMap.insert("BusinessProcess.insertStatusInfo", statusInfo);
	}

	/**
	 * @return the no of the process's step on lane S, or null
	 */
	@Override
	public String getStartBusinessStep(String processNo) throws SQLException {
		return (String) sqlMap.queryForObject("BusinessProcess.getStartBusinessStep", processNo);
	}

	/**
	 * A business with its current status and that status's assignees.[SELECT]
	 * 
	 * @throws BusinessNotFoundException
	 *             when the business does not exist
	 */
	@Override
	public Business findBusiness(BusinessSearchParameter searchParameter) throws SQLException, BusinessNotFoundException {
		// Only the no of the parameter is used.
		Business business = (Business) sqlMap.queryForObject("BusinessProcess.getBusinessByNo", searchParameter.getNo());
		if (business == null) {
			throw new BusinessNotFoundException("business does not exist.");
		}
		// Assignees are looked up by business number, not by the current status number as the bug
		// service does.
		business.setBusinessAssigneeInfo(findBusinessAssigneeList(business.getNo()));
		return business;
	}

	/**
	 * Statuses of business searchParameter.no in order.[SELECT]
	 * 
	 * @throws BusinessNotFoundException
	 *             when there is none, since every business gets a status when added
	 */
	@Override
	public List findBusinessStatusList(BusinessSearchParameter searchParameter) throws SQLException, BusinessNotFoundException {
		List statusList = sqlMap.queryForList("BusinessProcess.getBusinessStatusListByBusinessNo", searchParameter.getNo());
		// Every business gets a status when it is added, so an empty list is treated as a missing
		// business.
		if (statusList.size() == 0) {
			throw new BusinessNotFoundException("business does not exist.");
		}
		return statusList;
	}

	/**
	 * Assignees of the business's current status.[SELECT]
	 */
	@Override
	public List findBusinessAssigneeList(String businessNo) throws SQLException {
		return sqlMap.queryForList("BusinessProcess.getBusinessAssigneeList", businessNo);
	}

	/**
	 * The steps a step may go on to.[SELECT]
	 * 
	 * @param stepNo
	 *            the step a business is at
	 */
	@Override
	public List findNextAvailableBusinessProcessStepList(String stepNo) throws SQLException {
		return sqlMap.queryForList("BusinessProcess.getProcessStepNextListByStepNo", stepNo);
	}

	/**
	 * The status before the one the assignee row belongs to: the status the business was moved
	 * from.[SELECT]
	 * 
	 * @param assigneeNo
	 *            no of a BusinessAssigneeInfo
	 * @return the status, or null for an assignee of a first status
	 */
	@Override
	public BusinessStatusInfo findBeforeBusinessStatusInfo(String assigneeNo) throws SQLException {
		return (BusinessStatusInfo) sqlMap.queryForObject("BusinessProcess.getBeforeBusinessStatusInfo", assigneeNo);
	}

	/**
	 * Business Status Move.[INSERT, UPDATE] Adds the status and its assignees, then points the
	 * business at it.
	 * 
	 * @return status no
	 */
	@Override
	public String moveBusinessStatus(BusinessStatusInfo statusInfo) throws SQLException {
		// The status row comes first so its number can be stamped on each assignee row.
		String statusInfoNo = addBusinessStatusInfo(statusInfo);

		statusInfo.setNo(statusInfoNo);
		List assigneeInfoList = statusInfo.getBusinessAssigneeInfoList();
		// A null assignee list is allowed; then only the status row is written.
		if (assigneeInfoList != null) {
			for (int i = 0; i < assigneeInfoList.size(); i++) {
				BusinessAssigneeInfo assigneeInfo = (BusinessAssigneeInfo) assigneeInfoList.get(i);
				// Each element of the caller's list is changed in place.
				assigneeInfo.setBusinessStatusNo(statusInfoNo);
				addBusinessAssigneeInfo(assigneeInfo);
			}
		}
		// The count is only logged, so an update of zero rows is not an error.
		int updateNum = sqlMap.update("BusinessProcess.updateBusinessStatus", statusInfo);
		log.info("updateNum:" + updateNum);
		return statusInfoNo;
	}

	@Override
	public String addBusinessAssigneeInfo(BusinessAssigneeInfo assigneeInfo) throws SQLException {
		return (String) sqlMap.insert("BusinessProcess.insertAssigneeInfo", assigneeInfo);
	}

	/**
	 * A step with the steps it may go on to, or null.[SELECT]
	 */
	@Override
	public BusinessProcessStep getProcessStepByNo(String no) throws SQLException {
		return (BusinessProcessStep) sqlMap.queryForObject("BusinessProcess.getProcessStepByNo", no);
	}

	/**
	 * Assigns an extended attribute to a process; assigning it again keeps the one row.[INSERT]
	 * 
	 * @return no of the assignment
	 */
	@Override
	public String assignProcessExtAttr(String processNo, String extAttrNo) throws SQLException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("processNo", processNo);
		map.put("extAttrNo", extAttrNo);
		String assignedNo = (String) sqlMap.queryForObject("BusinessProcess.getAssignedProcessExtAttrNo", map);
		// An existing assignment is returned as it is; no second row is inserted.
		if (assignedNo != null) {
			return assignedNo;
		}
		// The same map serves both the lookup and the insert, so the key names must match both
		// statements.
		return (String) sqlMap.insert("BusinessProcess.assignProcessExtAttr", map);
	}

	/**
	 * @throws DeleteCountInvalidException
	 *             when other than one row is deleted
	 */
	@Override
	public int deAssignProcessExtAttr(String processNo, String extAttrNo) throws SQLException, DeleteCountInvalidException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("processNo", processNo);
		map.put("extAttrNo", extAttrNo);
		int deleteCount = sqlMap.delete("BusinessProcess.deAssignProcessExtAttr", map);
		// Zero rows and more than one row both throw, but a multi-row delete has already run when
		// this throws.
		if (deleteCount != 1) {
			throw new DeleteCountInvalidException("delete count is " + deleteCount + ", not 1.");
		}
		return deleteCount;
	}

	/**
	 * Removes the attributes assigned to the steps of the process.[DELETE]
	 */
	@Override
	public int deAssignProcessStepExtAttr(String processNo) throws SQLException {
		// The count is returned unchecked. This implementation never throws
		// DeleteCountInvalidException, although the interface declares it.
		return sqlMap.delete("BusinessProcess.deAssignProcessStepExtAttr", processNo);
	}

	/**
	 * @return ExtAttr list of the attributes assigned to the process itself
	 */
	@Override
	public List getAssignedBusinessProcessExtAttrListByProcessNo(String processNo) throws SQLException {
		return sqlMap.queryForList("BusinessProcess.getAssignedBusinessProcessExtAttrListByProcessNo", processNo);
	}
}
