/*
 * Declares the operations for storing and reading actions, action groups and the access-group
 * links between them. MyWorkActionServiceBase implements every method against an iBATIS SQL map;
 * there, add methods return the key the insert statement yields, update and delete methods return
 * the affected row count, and single lookups return null when no row matches. Every method may
 * throw SQLException, and RemoteException is also declared.
 */
package kr.co.quadafen.mywork.MyWorkAction;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkAction;
import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkActionGroup;
import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkActionSearchParameter;
import kr.co.quadafen.mywork.common.model.MyWorkList;

public interface MyWorkActionService {
	
	public String addAction(MyWorkAction action) throws RemoteException, SQLException;
	
	public int updateAction(MyWorkAction action) throws RemoteException, SQLException;
	
	public int deleteAction(String no) throws RemoteException, SQLException;
	
	public MyWorkAction getActionByNo(String no) throws RemoteException, SQLException;
	
	public MyWorkAction getActionByMethodGroupNameAndMethodName(MyWorkAction action) throws RemoteException, SQLException;
	
	public List getActionList() throws RemoteException, SQLException;
	
	/**
	 * Returns one page of actions with the total row count; the implementation may lower the
	 * parameter's current page before querying.
	 */
	public MyWorkList getActionListByMethodGroup(MyWorkActionSearchParameter action) throws RemoteException, SQLException;
	
	public List getAccessActionListByMethodGroup(String group, String userNo) throws RemoteException, SQLException;
	
	public String addAccessGroup(MyWorkAction action, String accessGroupNo, int type) throws RemoteException, SQLException;
	
	public int deleteAccessGroup(String no) throws RemoteException, SQLException;
	
	public String addActionGroup(MyWorkActionGroup group) throws RemoteException, SQLException;
	
	public int updateActionGroup(MyWorkActionGroup group) throws RemoteException, SQLException;
	
	public int deleteActionGroup(String no) throws RemoteException, SQLException;
	
	public MyWorkActionGroup getActionGroupByNo(String no) throws RemoteException, SQLException;
	
	public List getActionGroupList() throws RemoteException, SQLException;
	
	public List getAccessGroupListByNo(String no) throws RemoteException, SQLException;
}
