package kr.co.quadafen.mywork.bug;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.bug.exception.BugNotFoundException;
import kr.co.quadafen.mywork.bug.model.Bug;
import kr.co.quadafen.mywork.bug.model.BugSearchParameter;
import kr.co.quadafen.mywork.bug.model.BugStatusInfo;
import kr.co.quadafen.mywork.common.model.MyWorkList;

/**
 * Bug manager interface.
 */
public interface BugService {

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
	public String addBugReporting(Bug bug, List categoryList)
			throws RemoteException, SQLException;

	/**
	 * Get a Bug Reporting info.[SELECT]
	 * 
	 * @param bugSearchParameter
	 *            parameter
	 * @return Bug
	 * @throws SQLException
	 *             BugNotFoundException when bug does not exist
	 */
	public Bug findBugReporting(BugSearchParameter bugSearchParameter)
			throws RemoteException, SQLException, BugNotFoundException;

	/**
	 * Get a Bug Status List.[SELECT]
	 * 
	 * @param bugSearchParameter
	 *            parameter
	 * @return List of Bug Status vo
	 * @throws SQLException
	 *             BugNotFoundException when bug does not exist
	 */
	public List findBugStatusList(BugSearchParameter bugSearchParameter)
			throws RemoteException, SQLException, BugNotFoundException;

	/**
	 * Get a BugAssignee result info.[SELECT]
	 * 
	 * @param bugStatusNo
	 *            bug staus no
	 * @return list of assignee info
	 * @throws SQLException
	 */
	public List findBugAssigneeList(String bugStatusNo)
			throws RemoteException, SQLException, BugNotFoundException;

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
	public String findLastBugStatusNoBeforeWithSameStatus(String bugStatusNo,
			String beforeStatusNo) throws RemoteException, SQLException,
			BugNotFoundException;

	/**
	 * Bug List.[SELECT]
	 * 
	 * @param bugSearchParameter
	 *            search parameter vo
	 * @return MyWorkList vo
	 * @throws SQLException
	 */
	public MyWorkList listBugReporting(BugSearchParameter bugSearchParameter)
			throws RemoteException, SQLException;

	/**
	 * Bug List alter for grid.[SELECT]
	 * 
	 * @param bugSearchParameter
	 *            search parameter vo
	 * @return MyWorkList vo
	 * @throws SQLException
	 */
	public MyWorkList listBugReportingAlter(BugSearchParameter bugSearchParameter)
			throws RemoteException, SQLException;

	/**
	 * BugReporting delete.[DELETE]
	 * 
	 * @param bugNo
	 *            bug no
	 * @return deleted rows
	 * @throws SQLException
	 *             BugNotFoundException when bugReporting does not exist
	 */
	public int deleteBug(String bugNo) throws RemoteException, SQLException,
			BugNotFoundException;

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
	public String modifyBugReporting(Bug bug, List categoryList)
			throws RemoteException, SQLException;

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
	public int addCategoryScheme(String projectNo, String schemeNo)
			throws RemoteException, SQLException;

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
	public int deleteCategoryScheme(String projectNo, String schemeNo)
			throws RemoteException, SQLException;

	/**
	 * All Category data(including values) List.[SELECT]
	 * 
	 * @param bugNo
	 *            bug no
	 * @return MyWorkList vo(List)
	 * @throws SQLException
	 */
	public MyWorkList getBugCategoryList(String bugNo) throws RemoteException,
			SQLException;

	/**
	 * Bug Status Move.
	 * 
	 * @param bugStatusInfo
	 *            bug status info vo
	 * @return inserted no
	 * @throws SQLException
	 */
	public String moveBugStatus(BugStatusInfo bugStatusInfo)
			throws RemoteException, SQLException;

}
