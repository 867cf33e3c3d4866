/*
 * Implements MyWorkActionService by handing each call to a named statement in the "Action"
 * namespace of the SQL map that SqlMapConfig supplies. The paged listing runs a count query before
 * the page query, and two methods first pack their arguments into a parameter object. The only
 * state used is the SqlMapClient reference taken when the object is built.
 */
package kr.co.quadafen.mywork.MyWorkAction;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.MyWorkAction.model.ActionAccessInfo;
import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkAction;
import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkActionGroup;
import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkActionSearchParameter;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MyWorkActionServiceBase implements MyWorkActionService {

	private Log log = LogFactory.getLog(this.getClass());

	private SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();

	public SqlMapClient getSqlMap() {
		return sqlMap;
	}

	/**
	 * Builds a fresh instance on every call rather than returning a shared one; each reads its
	 * client from SqlMapConfig.getSqlMapInstance().
	 */
	public static MyWorkActionServiceBase instance() {
		return new MyWorkActionServiceBase();
	}

	public String addAction(MyWorkAction action) throws SQLException {
		// The cast assumes the insert statement yields a String key; iBATIS returns null when the
		// statement defines no generated key.
		return (String) getSqlMap().insert("Action.addAction", action);
	}

	public int updateAction(MyWorkAction action) throws SQLException {
		return getSqlMap().update("Action.updateAction", action);
	}

	public int deleteAction(String no) throws SQLException {
		// Runs the delete statement through update(), so the result is the number of rows the
		// statement changed.
		return getSqlMap().update("Action.deleteAction", no);
	}

	public MyWorkAction getActionByNo(String no) throws SQLException {
		return (MyWorkAction) getSqlMap().queryForObject("Action.getActionByNo", no);
	}
	
	public MyWorkAction getActionByMethodGroupNameAndMethodName(MyWorkAction action) throws SQLException {
		return (MyWorkAction) getSqlMap().queryForObject("Action.getActionByMethodGroupNameAndMethodName", action);
	}

	public List getActionList() throws SQLException {
		return getSqlMap().queryForList("Action.getActionList");
	}
	
	public MyWorkList getActionListByMethodGroup(MyWorkActionSearchParameter parameter) throws SQLException {
		MyWorkList myList = new MyWorkList();
		myList.setPerPage(parameter.getRowsPerPage());
		
		// The total must be set before getPageNum() is read below, and the count statement must
		// return an Integer for the cast to succeed.
		myList.setTotalRows(((Integer)getSqlMap().queryForObject("Action.getActionListByMethodGroupNumRows", parameter)).intValue());

		// Clamps the requested page and writes it back into the caller's parameter: if
		// getPageNum() reports 3 and page 5 was requested, the page query runs with page 3 and the
		// caller now sees 3.
		if (myList.getPageNum() < parameter.getCurrentPage()) {
			parameter.setCurrentPage(myList.getPageNum());
		}

		myList.setList(getSqlMap().queryForList("Action.getActionListByMethodGroup", parameter));

		return myList;
	}

	public List getAccessActionListByMethodGroup(String group, String userNo) throws SQLException {
		// Only methodGroup and userNo are set; every other search field keeps the parameter
		// class's default.
		MyWorkActionSearchParameter parameter = new MyWorkActionSearchParameter();
		parameter.setMethodGroup(group);
		parameter.setUserNo(userNo);
		return getSqlMap().queryForList("Action.getAccessActionListByMethodGroup", parameter);
	}
	
	public String addAccessGroup(MyWorkAction action, String accessGroupNo, int type) throws SQLException {
		ActionAccessInfo accessInfo = new ActionAccessInfo();
		
		// Only the action's number is read.
		accessInfo.setActionNo(action.getNo());
		accessInfo.setAssignedAccessGroup(accessGroupNo);
		accessInfo.setAccessGroupType(type);
		
		return (String) getSqlMap().insert("Action.addAccessGroup", accessInfo);
	}
	
	public int deleteAccessGroup(String no) throws SQLException {
		return getSqlMap().delete("Action.deleteAccessGroup", no);
	}
	
	public String addActionGroup(MyWorkActionGroup group) throws SQLException {
		return (String) getSqlMap().insert("Action.addActionGroup", group);
	}
	
	public int updateActionGroup(MyWorkActionGroup group) throws SQLException {
		return getSqlMap().update("Action.updateActionGroup", group);
	}
	
	public int deleteActionGroup(String no) throws SQLException {
		return getSqlMap().delete("Action.deleteActionGroup", no);
	}
	
	public MyWorkActionGroup getActionGroupByNo(String no) throws SQLException {
		return (MyWorkActionGroup) getSqlMap().queryForObject("Action.getActionGroupByNo", no);
	}
	
	public List getActionGroupList() throws SQLException {
		return getSqlMap().queryForList("Action.getActionGroupList");
	}
	
	public List getAccessGroupListByNo(String no) throws SQLException {
		return getSqlMap().queryForList("Action.getAccessGroupListByNo", no);
	}
}
