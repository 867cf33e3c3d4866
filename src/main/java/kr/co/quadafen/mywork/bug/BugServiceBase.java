package kr.co.quadafen.mywork.bug;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.quadafen.mywork.bug.exception.BugNotFoundException;
import kr.co.quadafen.mywork.bug.model.Bug;
import kr.co.quadafen.mywork.bug.model.BugAssigneeInfo;
import kr.co.quadafen.mywork.bug.model.BugSchemeInfo;
import kr.co.quadafen.mywork.bug.model.BugSearchParameter;
import kr.co.quadafen.mywork.bug.model.BugStatusInfo;
import kr.co.quadafen.mywork.category.model.BugCategory;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;
import kr.co.quadafen.mywork.statics.BugStatus;
import kr.co.quadafen.mywork.statics.UserType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * BugService implement class. Database control.
 * 
 */

public class BugServiceBase implements BugService {
	/**
	 * Logger for this class; currently only used by moveBugStatus.
	 */
	private Log log = LogFactory.getLog(this.getClass());
	/**
	 * Shared SqlMapClient from SqlMapConfig; each instance() call makes a new service object but
	 * they all use it.
	 */
	private SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();

	public SqlMapClient getSqlMap() {
		return this.sqlMap;
	}

	public static BugServiceBase instance() {
		return new BugServiceBase();
	}

	/**
	 * When adding a bug.[INSERT]
	 * 
	 * @param bug
	 *            Bug Reporting (including categories,first statusinfo)vo
	 * @param categoryList
	 *            bug category List
	 * @return bugNo
	 * @throws SQLException
	 */
	@Override
	public String addBugReporting(Bug bug, List categoryList)
			throws SQLException {
		// The insert statement must return the generated bug key as a String, because every later
		// step uses it.
		String bugNo = (String) sqlMap.insert("Bug.addBugReporting", bug);
		// init status is intiation.
		BugStatusInfo bugStatusInfo = new BugStatusInfo();
		bugStatusInfo.setBugNo(bugNo);
		// A new bug always starts at status sequence 1, reported, assigned to the owner.
		bugStatusInfo.setSeq(1);
		bugStatusInfo.setStatus(BugStatus.reported);
		bugStatusInfo.setUserNo(bug.getUserNo());
		bugStatusInfo.setAssignee(bug.getOwner().getNo());
		bugStatusInfo.setAssigneeType(Integer.parseInt(UserType.USER));
		bugStatusInfo.setComments(bug.getComments());
		// The status row must exist before updateBugStatus, which points the bug at the new status
		// number.
		String statusInfoNo = addBugStatusInfo(bugStatusInfo);
		bugStatusInfo.setNo(statusInfoNo);
		sqlMap.update("Bug.updateBugStatus", bugStatusInfo);
		// Category rows are inserted after the bug so each can carry bugNo. A null categoryList
		// throws NullPointerException after the bug and status rows are already written; no
		// transaction is opened here.
		for (int i = 0; i < categoryList.size(); i++) {
			BugCategory bugCategory = (BugCategory) categoryList.get(i);
			bugCategory.setBugNo(bugNo);
			sqlMap.insert("Bug.insertCategory", bugCategory);
		}
		return bugNo;
	}

	/**
	 * Bug List.[SELECT]
	 * 
	 * @param bugSearchParameter
	 *            search parameter vo
	 * @return MyWorkList vo
	 * @throws SQLException
	 */
	@Override
	public MyWorkList listBugReporting(BugSearchParameter bugSearchParameter)
			throws SQLException {
		MyWorkList resultList = new MyWorkList();
		resultList.setPerPage(bugSearchParameter.getRowsPerPage());
		resultList.setTotalRows((Integer) sqlMap.queryForObject(
				"Bug.getBugReportingListNumRows", bugSearchParameter));
		// If the requested page is past the last page (for example after a delete), clamp it to
		// the last page before fetching rows. This mutates the caller's parameter object.
		if (resultList.getPageNum() < bugSearchParameter.getCurrentPage()) {
			bugSearchParameter.setCurrentPage(resultList.getPageNum());
		}
		resultList.setList(sqlMap.queryForList("Bug.getBugReportingList",
				bugSearchParameter));
		return resultList;
	}

	/**
	 * Bug List alter for grid.[SELECT]
	 * 
	 * @param bugSearchParameter
	 *            search parameter vo
	 * @return MyWorkList vo
	 * @throws SQLException
	 */
	@Override
	public MyWorkList listBugReportingAlter(BugSearchParameter bugSearchParameter)
			throws SQLException {
		MyWorkList resultList = new MyWorkList();
		resultList.setPerPage(bugSearchParameter.getRowsPerPage());
		resultList.setTotalRows((Integer) sqlMap.queryForObject(
				"Bug.getBugReportingListAlterNumRows", bugSearchParameter));
		// Same page clamp as listBugReporting, using the grid count query.
		if (resultList.getPageNum() < bugSearchParameter.getCurrentPage()) {
			bugSearchParameter.setCurrentPage(resultList.getPageNum());
		}
		resultList.setList(sqlMap.queryForList("Bug.getBugReportingListAlter",
				bugSearchParameter));
		return resultList;
	}

	/**
	 * BugReporting delete.[DELETE]
	 * 
	 * @param bugNo
	 *            bug no
	 * @return deleted rows
	 * @throws SQLException
	 */
	@Override
	public int deleteBug(String bugNo) throws SQLException,
			BugNotFoundException {
		// An explicit existence check, so a missing bug raises BugNotFoundException instead of
		// returning 0 deleted rows.
		if (sqlMap.queryForObject("Bug.getBugByNo", bugNo) == null) {
			throw new BugNotFoundException("bug reporting does not exist.");
		}
		return sqlMap.delete("Bug.deleteBugReporting", bugNo);
	}

	/**
	 * Bug modify.[UPDATE]
	 * 
	 * @param bug
	 *            bug vo
	 * @param categoryList
	 *            bug categories list
	 * @return bugNo
	 * @throws SQLException
	 */
	@Override
	public String modifyBugReporting(Bug bug, List categoryList)
			throws SQLException {
		// the bug reporting itself is only modified at the first status.
		if (bug.getSeq() == 1) {
			sqlMap.update("Bug.modifyBugReporting", bug);
		}
		BugStatusInfo bugStatusInfo = new BugStatusInfo();
		bugStatusInfo.setBugNo(bug.getNo());
		bugStatusInfo.setComments(bug.getComments());
		bugStatusInfo.setSeq(bug.getSeq());
		sqlMap.update("Bug.updateBugStatusInfo", bugStatusInfo);
		// Categories are replaced wholesale: all rows are deleted, then the non-empty ones are
		// reinserted.
		sqlMap.delete("Bug.deleteCategory", bug.getNo());
		for (int i = 0; i < categoryList.size(); i++) {
			BugCategory bugCategory = (BugCategory) categoryList.get(i);
			bugCategory.setBugNo(bug.getNo());
			// Skips values that are null or the literal text "null", which mean no selection.
			if (bugCategory.getValue() != null
					&& !bugCategory.getValue().equals("null")) {
				sqlMap.insert("Bug.insertCategory", bugCategory);
			}
		}
		return bug.getNo();
	}

	/**
	 * Get a Bug Reporting info.[SELECT]
	 * 
	 * @param bugSearchParameter
	 *            parameter
	 * @return Bug
	 * @throws SQLException
	 *             BugNotFoundException when bug does not exist
	 */
	@Override
	public Bug findBugReporting(BugSearchParameter bugSearchParameter)
			throws SQLException, BugNotFoundException {
		Bug bug = (Bug) sqlMap.queryForObject("Bug.getBugByNo",
				bugSearchParameter.getNo());
		// Checked before looking up assignees, which need the bug's current status number.
		if (bug == null) {
			throw new BugNotFoundException("bug does not exist.");
		}

		List<BugAssigneeInfo> bugAssigneeInfo = findBugAssigneeList(bug
				.getStatusNo());
		bug.setBugAssigneeInfo(bugAssigneeInfo);

		return bug;
	}

	/**
	 * Get a Bug Status List.[SELECT]
	 * 
	 * @param bugSearchParameter
	 *            parameter
	 * @return List of Bug Status vo
	 * @throws SQLException
	 *             BugNotFoundException when bug does not exist
	 */
	@Override
	public List findBugStatusList(BugSearchParameter bugSearchParameter)
			throws SQLException, BugNotFoundException {
		List bugStatusInfoList = sqlMap.queryForList(
				"Bug.getBugStatusListByBugNo", bugSearchParameter.getNo());
		// An empty status list is reported as a missing bug, since every bug gets a status row on
		// creation.
		if (bugStatusInfoList.size() == 0) {
			throw new BugNotFoundException("bug does not exist.");
		}

		return bugStatusInfoList;
	}

	/**
	 * Get a BugAssignee result info.[SELECT]
	 * 
	 * @param bugStatusNo
	 *            bug staus no
	 * @return list of assignee info
	 * @throws SQLException
	 */
	@Override
	public List<BugAssigneeInfo> findBugAssigneeList(String bugStatusNo)
			throws SQLException, BugNotFoundException {

		return sqlMap.queryForList(
				"Bug.getBugAssigneeList", bugStatusNo);
	}

	/**
	 * Get the last status no before the given one with the same status.[SELECT]
	 * 
	 * @param bugStatusNo
	 *            bug status no
	 * @param beforeStatusNo
	 *            before status no
	 * @return status no
	 * @throws SQLException
	 */
	@Override
	public String findLastBugStatusNoBeforeWithSameStatus(
			String bugStatusNo, String beforeStatusNo) throws SQLException,
			BugNotFoundException {
		// Both keys are required by the mapped statement. Returns null when no matching earlier
		// status exists.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("bugStatusNo", bugStatusNo);
		map.put("beforeStatusNo", beforeStatusNo);
		return (String) sqlMap.queryForObject(
				"Bug.getLastBugStatusNoBeforeWithSameStatus", map);
	}

	/**
	 * Category and Scheme relation add.[INSERT]
	 * 
	 * @param projectNo
	 *            project no
	 * @param schemeNo
	 *            scheme no
	 * @return added rows
	 * @throws SQLException
	 */
	@Override
	public int addCategoryScheme(String projectNo, String schemeNo)
			throws SQLException {
		BugSchemeInfo bugSchemeInfo = new BugSchemeInfo();
		bugSchemeInfo.setProjectNo(projectNo);
		bugSchemeInfo.setSchemeNo(schemeNo);
		// The next scheme position comes from the database before the insert. Unboxing throws
		// NullPointerException if the query returns null. The statement is run through update, so
		// the affected row count is returned.
		int insertIdx = (Integer) sqlMap.queryForObject(
				"Bug.getSchemeIdxForBug", projectNo);
		bugSchemeInfo.setIdx(insertIdx);
		return sqlMap.update("Bug.addCategoryScheme", bugSchemeInfo);
	}

	/**
	 * Category and Scheme relation delete.[DELETE]
	 * 
	 * @param projectNo
	 *            project no
	 * @param schemeNo
	 *            scheme no
	 * @return deleted rows
	 * @throws SQLException
	 */
	@Override
	public int deleteCategoryScheme(String projectNo, String schemeNo)
			throws SQLException {
		BugSchemeInfo bugSchemeInfo = new BugSchemeInfo();
		bugSchemeInfo.setProjectNo(projectNo);
		bugSchemeInfo.setSchemeNo(schemeNo);
		// Runs through update and returns the affected row count.
		return sqlMap.update("Bug.deleteCategoryScheme", bugSchemeInfo);
	}

	/**
	 * All Category data(including values) List.[SELECT]
	 * 
	 * @param bugNo
	 *            bug no
	 * @return MyWorkList vo(List)
	 * @throws SQLException
	 */
	@Override
	public MyWorkList getBugCategoryList(String bugNo) throws SQLException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("no", bugNo);
		MyWorkList resultList = new MyWorkList();
		resultList.setList(sqlMap.queryForList("Bug.getBugCategoryList", map));
		return resultList;
	}

	/**
	 * Bug Status Move.
	 * 
	 * @param bugStatusInfo
	 *            bug status info vo
	 * @return inserted no
	 * @throws SQLException
	 */
	@Override
	public String moveBugStatus(BugStatusInfo bugStatusInfo)
			throws SQLException {
		// The status row is inserted first so its generated number can be stamped on each assignee
		// row.
		String statusInfoNo = addBugStatusInfo(bugStatusInfo);

		bugStatusInfo.setNo(statusInfoNo);
		List bugAssigneeInfoList = bugStatusInfo.getBugAssigneeInfoList();
		// A null assignee list is allowed, and only the status row is written.
		if (bugAssigneeInfoList != null) {
			for (int i = 0; i < bugAssigneeInfoList.size(); i++) {
				BugAssigneeInfo bugAssigneeInfo = (BugAssigneeInfo) bugAssigneeInfoList
						.get(i);
				bugAssigneeInfo.setBugStatusNo(statusInfoNo);
				addBugAssigneeInfo(bugAssigneeInfo);
			}
		}
		// Finally repoints the bug at the new status. The row count is only logged, so an update
		// of zero rows is not treated as an error.
		int updateNum = sqlMap.update("Bug.updateBugStatus", bugStatusInfo);
		log.info("updateNum:" + updateNum);
		return statusInfoNo;

	}

	/**
	 * Bug Status Info add.[INSERT]
	 * 
	 * @param bugStatusInfo
	 *            bug status info vo
	 * @return inserted no
	 * @throws SQLException
	 */
	public String addBugStatusInfo(BugStatusInfo bugStatusInfo)
			throws SQLException {
		return (String) sqlMap.insert("Bug.insertStatusInfo", bugStatusInfo);
	}

	/**
	 * Bug Assignee Info add.[INSERT]
	 * 
	 * @param bugAssigneeInfo
	 *            BugAssigneeInfo vo
	 * @return inserted no
	 * @throws SQLException
	 */
	public String addBugAssigneeInfo(BugAssigneeInfo bugAssigneeInfo)
			throws SQLException {
		return (String) sqlMap.insert("Bug.insertAssigneeInfo", bugAssigneeInfo);
	}

}
