/*
 * Answers permission checks and manages access groups by running named iBATIS statements through
 * one SqlMapClient. The three checks share one pattern. Each picks a statement by targetType and
 * builds a parameter object holding the target number, userNo in its accessGroupNo slot and the
 * requested right. It then scans the returned rows: a row grants at once unless its group type is
 * 2 with an assigned ip, in which case the remote address must fall in that network. The remaining
 * methods mostly wrap one statement each. The exceptions are findAccessGroupList, which counts,
 * clamps the page and then fetches, and addAccessGroup, which checks the name before inserting.
 */
package kr.co.quadafen.mywork.right;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkAction;
import kr.co.quadafen.mywork.MyWorkException.LengthDoNotMatchException;
import kr.co.quadafen.mywork.board.model.Article;
import kr.co.quadafen.mywork.board.model.ArticleAccessGroup;
import kr.co.quadafen.mywork.board.model.Board;
import kr.co.quadafen.mywork.board.model.BoardAccessGroup;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcess;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcessAccessGroup;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcessRoleGroup;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.project.model.Project;
import kr.co.quadafen.mywork.project.model.ProjectAccessGroup;
import kr.co.quadafen.mywork.project.model.ProjectRoleGroup;
import kr.co.quadafen.mywork.right.exception.ExistedAccessGroupException;
import kr.co.quadafen.mywork.right.exception.TargetNotFoundException;
import kr.co.quadafen.mywork.right.model.AccessGroup;
import kr.co.quadafen.mywork.right.model.AccessGroupNetworkInfo;
import kr.co.quadafen.mywork.right.model.AccessGroupSearchParameter;
import kr.co.quadafen.mywork.right.model.AccessRight;
import kr.co.quadafen.mywork.right.model.RoleRight;
import kr.co.quadafen.mywork.right.model.StepRight;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;
import kr.co.quadafen.util.BitTool;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <pre>
 * 설명: 권한 체크 서비스 클래스
 *
 * </pre>
 *
 */
public class RightServiceBase implements RightService {

    private Log log = LogFactory.getLog(this.getClass());

    /**
     * Every statement in this class runs through this client, which is taken from SqlMapConfig
     * when the object is built.
     */
    private SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();

    public SqlMapClient getSqlMap() {
	return sqlMap;
    }

    /**
     * Builds a fresh object on every call rather than returning a shared one, and each new object
     * asks SqlMapConfig for its client again.
     */
    public static RightServiceBase instance() {
	return new RightServiceBase();
    }

    /**
     * 해당 타입의 해당 대상 성격의 개체에 대해 권한을 가지고 있는지 검사한다.
     */
    @Override
    public boolean haveRight(String targetType, Object targetObject, String userNo, int accessRight,
	    String remoteUserIpAddessBin) throws SQLException, TargetNotFoundException {

	// targetType must be non-null because it is the receiver of equals. targetObject must be the
	// class matching targetType, or the cast throws ClassCastException. Only SQLException and
	// TargetNotFoundException are declared here, fewer than in the interface.
	List accessRightList = null;

	if (targetType.equals("board")) {
	    Board board = (Board) targetObject;
	    BoardAccessGroup boardAccessGroup = new BoardAccessGroup();
	    boardAccessGroup.setBoardNo(board.getNo());
	    // The user number is passed in the accessGroupNo slot, and the same pattern repeats for
	    // every target type below.
	    boardAccessGroup.setAccessGroupNo(userNo);
	    boardAccessGroup.setAccessRight(accessRight);
	    accessRightList = sqlMap.queryForList("Right.getAccessRightOnBoardByUserNo", boardAccessGroup);
	} else if (targetType.equals("article")) {
	    Article article = (Article) targetObject;
	    ArticleAccessGroup articleAccessGroup = new ArticleAccessGroup();
	    articleAccessGroup.setArticleNo(article.getNo());
	    articleAccessGroup.setRevision(article.getRevision());
	    articleAccessGroup.setAccessGroupNo(userNo);
	    articleAccessGroup.setAccessRight(accessRight);
	    accessRightList = sqlMap.queryForList("Right.getAccessRightOnArticleByUserNo", articleAccessGroup);
	} else if (targetType.equals("project")) {
	    Project project = (Project) targetObject;
	    ProjectAccessGroup projectAccessGroup = new ProjectAccessGroup();
	    projectAccessGroup.setProjectNo(project.getNo());
	    projectAccessGroup.setAccessGroupNo(userNo);
	    projectAccessGroup.setAccessRight(accessRight);
	    accessRightList = sqlMap.queryForList("Right.getAccessRightOnProjectByUserNo", projectAccessGroup);
	} else if (targetType.equals("businessProcess")) {
	    BusinessProcess businessProcess = (BusinessProcess) targetObject;
	    BusinessProcessAccessGroup businessProcessAccessGroup = new BusinessProcessAccessGroup();
	    businessProcessAccessGroup.setProcessNo(businessProcess.getNo());
	    businessProcessAccessGroup.setAccessGroupNo(userNo);
	    businessProcessAccessGroup.setAccessRight(accessRight);
	    accessRightList = sqlMap
		    .queryForList("Right.getAccessRightOnBusinessProcessByUserNo", businessProcessAccessGroup);
	} else {
	    // Any type other than board, article, project or businessProcess ends the check here,
	    // before any query runs.
	    throw new TargetNotFoundException("cannot find target what you want to check have right.");
	}

	// An empty result list skips the loop, so the method returns false.
	Iterator accessRightIter = accessRightList.iterator();

	while (accessRightIter.hasNext()) {

	    AccessRight accessRightGet = (AccessRight) accessRightIter.next();

	    // Rows whose right differs from the requested one are skipped, even though the requested
	    // right was also given to the query.
	    if (accessRightGet.getAccessRight() == accessRight) {

		// 접근 그룹이 ip 범위로 설정되어 있으면 ip도 검사를 해서 return
		// 한다.
		if ((accessRightGet.getAccessGroupType() == 2) && (accessRightGet.getAssignedIp() != null)) {
		    // check ip

		    try {
			// ip범위인 값과 원격사용자에서 오는 ip 값과 같으면 권한이 있다.

			// 권한을 부여받은 대역대를 구하고
			String authorizedNetwork = BitTool.bitAnd(accessRightGet.getAssignedIp(), accessRightGet
				.getAssignedNetmask());

			// 원격 사용자의 ip를 넷마스크와 AND연산 한다.
			String bitAndedNetwork = BitTool.bitAnd(remoteUserIpAddessBin, accessRightGet
				.getAssignedNetmask());

			// 권한을 부여받은 대역대와 원격 사용자의 ip를 넷마스크와 AND시킨 값이 같으면 권한이 있다.
			if (authorizedNetwork.equals(bitAndedNetwork)) {
			    // For example, with netmask 11110000, an assigned ip of 11000001 and a remote
			    // address of 11001110 both reduce to 11000000, so this returns true. A remote
			    // address of 10001110 reduces to 10000000, and the loop moves on.
			    return true;
			}

		    } catch (LengthDoNotMatchException e) {
			// A length mismatch only prints the trace. The row counts as not granting, and later
			// rows are still checked.
			e.printStackTrace();
		    }

		} else {
		    // Group types other than 2, or type 2 with no assigned ip, grant as soon as the right
		    // matches, without looking at the remote address.
		    return true;
		}
	    }
	}

	// Reached only when no row granted, including type 2 rows whose network did not match.
	return false;
    }

    @Override
    public boolean haveRole(String targetType, Object targetObject, String userNo, int roleRight,
	    String remoteUserIpAddessBin) throws SQLException, TargetNotFoundException {

	// Runs the same scan as haveRight, but only for projects, reading RoleRight rows and comparing
	// getRoleRight with the requested value.
	List roleRightList = null;

	if (targetType.equals("project")) {
	    Project project = (Project) targetObject;
	    ProjectRoleGroup projectRoleGroup = new ProjectRoleGroup();
	    projectRoleGroup.setProjectNo(project.getNo());
	    projectRoleGroup.setAccessGroupNo(userNo);
	    projectRoleGroup.setAccessRight(roleRight);
	    roleRightList = sqlMap.queryForList("Right.getRoleRightOnProjectByUserNo", projectRoleGroup);
	} else {
	    // Every target except project throws here, businessProcess included; business process role
	    // checks go through the String overload.
	    throw new TargetNotFoundException("cannot find target what you want to check have role.");
	}

	Iterator roleRightIter = roleRightList.iterator();

	while (roleRightIter.hasNext()) {

	    RoleRight roleRightGet = (RoleRight) roleRightIter.next();

	    if (roleRightGet.getRoleRight() == roleRight) {

		// 접근 그룹이 ip 범위로 설정되어 있으면 ip도 검사를 해서 return
		// 한다.
		if ((roleRightGet.getAccessGroupType() == 2) && (roleRightGet.getAssignedIp() != null)) {
		    // check ip

		    try {
			// ip범위인 값과 원격사용자에서 오는 ip 값과 같으면 권한이 있다.

			// 권한을 부여받은 대역대를 구하고
			String authorizedNetwork = BitTool.bitAnd(roleRightGet.getAssignedIp(), roleRightGet
				.getAssignedNetmask());

			// 원격 사용자의 ip를 넷마스크와 AND연산 한다.
			String bitAndedNetwork = BitTool.bitAnd(remoteUserIpAddessBin, roleRightGet
				.getAssignedNetmask());

			// 권한을 부여받은 대역대와 원격 사용자의 ip를 넷마스크와 AND시킨 값이 같으면 권한이 있다.
			if (authorizedNetwork.equals(bitAndedNetwork)) {
			    return true;
			}

		    } catch (LengthDoNotMatchException e) {
			e.printStackTrace();
		    }

		} else {
		    return true;
		}
	    }
	}

	// False covers both an empty result and rows that all failed the role or network test.
	return false;
    }

    @Override
    public boolean haveRole(String targetType, Object targetObject, String userNo, String roleRight,
	    String remoteUserIpAddessBin) throws SQLException, TargetNotFoundException {

	// Rows are read as StepRight and never compared with roleRight, so which rows can grant
	// depends entirely on what the query returns for the roleRight set on its parameter.
	List roleRightList = null;

	if (targetType.equals("businessProcess")) {
	    BusinessProcess businessProcess = (BusinessProcess) targetObject;
	    BusinessProcessRoleGroup businessProcessRoleGroup = new BusinessProcessRoleGroup();
	    businessProcessRoleGroup.setProcessNo(businessProcess.getNo());
	    businessProcessRoleGroup.setAccessGroupNo(userNo);
	    businessProcessRoleGroup.setRoleRight(roleRight);
	    roleRightList = sqlMap.queryForList("Right.getRoleRightOnBusinessProcessByUserNo",
		    businessProcessRoleGroup);
	} else {
	    throw new TargetNotFoundException("cannot find target what you want to check have role.");
	}

	Iterator roleRightIter = roleRightList.iterator();

	while (roleRightIter.hasNext()) {

	    StepRight stepRightGet = (StepRight) roleRightIter.next();

	    // 접근 그룹이 ip 범위로 설정되어 있으면 ip도 검사를 해서 return
	    // 한다.
	    if ((stepRightGet.getAccessGroupType() == 2) && (stepRightGet.getAssignedIp() != null)) {
		// check ip

		try {
		    // ip범위인 값과 원격사용자에서 오는 ip 값과 같으면 권한이 있다.

		    // 권한을 부여받은 대역대를 구하고
		    String authorizedNetwork = BitTool.bitAnd(stepRightGet.getAssignedIp(), stepRightGet
			    .getAssignedNetmask());

		    // 원격 사용자의 ip를 넷마스크와 AND연산 한다.
		    String bitAndedNetwork = BitTool.bitAnd(remoteUserIpAddessBin, stepRightGet
			    .getAssignedNetmask());

		    // 권한을 부여받은 대역대와 원격 사용자의 ip를 넷마스크와 AND시킨 값이 같으면 권한이 있다.
		    if (authorizedNetwork.equals(bitAndedNetwork)) {
			return true;
		    }

		} catch (LengthDoNotMatchException e) {
		    e.printStackTrace();
		}

	    } else {
		// The first row that is not ip-restricted grants at once.
		return true;
	    }
	}

	return false;
    }

    @Override
    public List getRoleRightListOnObjectByUserNo(String targetType, Object targetObject, String userNo)
	    throws SQLException {

	// Returns the rows as the query gives them, with no right filter set. For a targetType other
	// than project or businessProcess no query runs and null is returned, not an empty list.
	List roleRightList = null;

	if (targetType.equals("project")) {
	    Project project = (Project) targetObject;
	    ProjectRoleGroup projectRoleGroup = new ProjectRoleGroup();
	    projectRoleGroup.setProjectNo(project.getNo());
	    projectRoleGroup.setAccessGroupNo(userNo);
	    roleRightList = sqlMap.queryForList("Right.getRoleRightListOnProjectByUserNo", projectRoleGroup);
	} else if (targetType.equals("businessProcess")) {
	    BusinessProcess businessProcess = (BusinessProcess) targetObject;
	    BusinessProcessRoleGroup businessProcessRoleGroup = new BusinessProcessRoleGroup();
	    businessProcessRoleGroup.setProcessNo(businessProcess.getNo());
	    businessProcessRoleGroup.setAccessGroupNo(userNo);
	    roleRightList = sqlMap.queryForList("Right.getRoleRightListOnBusinessProcessByUserNo", businessProcessRoleGroup);
	}

	return roleRightList;
    }

    @Override
    public MyWorkList findAccessGroupList(AccessGroupSearchParameter accessGroupSearchParameter) throws SQLException {

	// The steps run in order: count the rows, clamp currentPage to the page count from MyWorkList,
	// then fetch, so the fetch uses the clamped page.
	MyWorkList resultList = new MyWorkList();
	resultList.setPerPage(accessGroupSearchParameter.getRowsPerPage());
	resultList.setTotalRows(((Integer) sqlMap.queryForObject("Right.findAccessGroupListNumRows",
		accessGroupSearchParameter)).intValue());

	// 찾은 검색결과 페이지 수보다 현재 페이지 번호가 더 크다면 마지막 페이지 번호로 설정함
	if (resultList.getPageNum() < accessGroupSearchParameter.getCurrentPage()) {
	    // This changes the caller's parameter object, which afterwards holds the page actually
	    // fetched. For example, a request for page 7 when 5 pages exist becomes page 5.
	    accessGroupSearchParameter.setCurrentPage(resultList.getPageNum());
	}

	resultList.setList(sqlMap.queryForList("Right.findAccessGroupList", accessGroupSearchParameter));

	return resultList;
    }

    @Override
    public List findUserGroupList(String accessGroupNo) throws SQLException {
	return sqlMap.queryForList("Right.findUserGroupList", accessGroupNo);
    }

    @Override
    public AccessGroup findAccessGroup(String no) throws SQLException {
	return (AccessGroup) sqlMap.queryForObject("Right.findAccessGroup", no);
    }

    @Override
    public AccessGroup findAccessGroupByName(String accessGroupName) throws SQLException {
	return (AccessGroup) sqlMap.queryForObject("Right.findAccessGroupByName", accessGroupName);
    }

    @Override
    public String addAccessGroup(AccessGroup accessGroup) throws SQLException, ExistedAccessGroupException {

	// The name lookup is a separate query run before the insert, and a non-null result means the
	// name is taken.
	if (sqlMap.queryForObject("Right.findAccessGroupByName", accessGroup.getAccessGroupName()) == null) {
	    // The cast expects the mapped insert to yield the new group's key as a String.
	    return (String) sqlMap.insert("Right.addAccessGroup", accessGroup);
	} else {
	    // The message is the group name followed directly by a fixed text, with no separator
	    // added.
	    throw new ExistedAccessGroupException(accessGroup.getAccessGroupName()
		    + "\uc774\ubbf8 \uc874\uc7ac\ud558\ub294 access \uadf8\ub8f9\uc785\ub2c8\ub2e4.");
	}
    }

    @Override
    public int updateAccessGroup(AccessGroup accessGroup) throws SQLException {
	// Returns the number of rows the statement changed; 0 means nothing matched.
	return sqlMap.update("Right.updateAccessGroup", accessGroup);
    }

    @Override
    public int deleteAccessGroup(String no) throws SQLException {
	// Returns the number of rows removed, so 0 means no group had that number.
	return sqlMap.delete("Right.deleteAccessGroup", no);
    }

    @Override
    public AccessGroup addUserGroup(AccessGroup accessGroup) throws SQLException {
	// Returns whatever the mapped insert yields, cast to AccessGroup.
	return (AccessGroup) sqlMap.insert("Right.addUserGroup", accessGroup);
    }

    @Override
    public int deleteUserGroup(String no) throws SQLException {
	return sqlMap.delete("Right.deleteUserGroup", no);
    }

    @Override
    public List getAccessRightOnMethodByUserNo(MyWorkAction myWorkAction) throws SQLException {
	// The whole action object is the query parameter, and the rows are returned unprocessed.
	return sqlMap.queryForList("Right.getAccessRightOnMethodByUserNo", myWorkAction);
    }

    /**
     * 해당 버그 상태에 대한 사용자의 할당 건수를 조회한다. 결과가 없으면 -1을 반환한다.
     */
    @Override
    public int getAssignedCountWithInBugStatusOnProject(String bugStatusNo, String userNo) throws SQLException {

	// The statement reads its parameters from this map under the keys bugStatusNo and userNo.
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("bugStatusNo", bugStatusNo);
	map.put("userNo", userNo);

	List assignedCountList = sqlMap.queryForList("Right.getAssignedCountWithInBugStatusOnProject", map);

	if (assignedCountList.size() == 0) {
	    return -1;
	}

	// Only the first row is read, and it must be an Integer; a count of 0 stays 0, separate from
	// the -1 for no rows.
	return ((Integer) assignedCountList.get(0)).intValue();
    }

    /**
     * 해당 비즈니스 상태에 대한 사용자의 할당 건수를 조회한다. 결과가 없으면 -1을 반환한다.
     */
    @Override
    public int getAssignedCountWithInBusinessStatusOnBusinessProcess(String businessStatusNo, String userNo)
	    throws SQLException {

	// The map keys businessStatusNo and userNo supply the statement's parameters.
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("businessStatusNo", businessStatusNo);
	map.put("userNo", userNo);

	List assignedCountList = sqlMap.queryForList("Right.getAssignedCountWithInBusinessStatusOnBusinessProcess",
		map);

	if (assignedCountList.size() == 0) {
	    return -1;
	}

	// As in the bug status count, only the first row is read, and it is cast to Integer.
	return ((Integer) assignedCountList.get(0)).intValue();
    }

    @Override
    public List getNetworkListByAccessGroupNo(String accessGroupNo) throws SQLException {
	// Returns the network entries stored for one access group, as the query gives them.
	return sqlMap.queryForList("Right.getNetworkListByAccessGroupNo", accessGroupNo);
    }

    @Override
    public String addAccessGroupNetworkInfo(AccessGroupNetworkInfo accessGroupNetworkInfo) throws SQLException {
	// The cast expects the mapped insert to yield the new entry's key as a String.
	return (String) sqlMap.insert("Right.addAccessGroupNetworkInfo", accessGroupNetworkInfo);
    }

    @Override
    public int deleteAccessGroupNetworkInfo(String accessGroupNetworkInfoNo) throws SQLException {
	// Returns the number of network entries removed.
	return sqlMap.delete("Right.deleteAccessGroupNetworkInfo", accessGroupNetworkInfoNo);
    }
}
