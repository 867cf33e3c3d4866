/*
 * Declares the permission checks and access-group operations that RightServiceBase implements. The
 * boolean checks test a user's access right or role on a target chosen by a type string. The other
 * operations look up and change access groups, their user groups and network entries, and count
 * assignments per status. Every method declares RemoteException and SQLException, and the three
 * checks also declare TargetNotFoundException.
 */
package kr.co.quadafen.mywork.right;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkAction;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.right.exception.ExistedAccessGroupException;
import kr.co.quadafen.mywork.right.exception.TargetNotFoundException;
import kr.co.quadafen.mywork.right.model.AccessGroup;
import kr.co.quadafen.mywork.right.model.AccessGroupNetworkInfo;
import kr.co.quadafen.mywork.right.model.AccessGroupSearchParameter;

/**
 * <pre>
 * 설명: 권한 체크 서비스 클래스
 *
 * </pre>
 *
 */
public interface RightService {

    /**
     * targetObject must be the model object matching targetType. In RightServiceBase,
     * remoteUserIpAddessBin is only consulted for groups of type 2 that carry an assigned ip.
     */
    public boolean haveRight(String targetType, Object targetObject, String userNo, int accessRight,
	    String remoteUserIpAddessBin) throws RemoteException, SQLException, TargetNotFoundException;

    /**
     * In RightServiceBase this int overload accepts only the "project" target type.
     */
    public boolean haveRole(String targetType, Object targetObject, String userNo, int roleRight,
	    String remoteUserIpAddessBin) throws RemoteException, SQLException, TargetNotFoundException;

    /**
     * In RightServiceBase this String overload accepts only "businessProcess", and it grants on
     * any returned row without comparing its role value.
     */
    public boolean haveRole(String targetType, Object targetObject, String userNo, String roleRight,
	    String remoteUserIpAddessBin) throws RemoteException, SQLException, TargetNotFoundException;

    /**
     * In RightServiceBase this returns null, not an exception, for a target type other than
     * project or businessProcess.
     */
    public List getRoleRightListOnObjectByUserNo(String targetType, Object targetObject, String userNo)
	    throws RemoteException, SQLException;

    public MyWorkList findAccessGroupList(AccessGroupSearchParameter accessGroupSearchParameter) throws RemoteException,
	    SQLException;

    public AccessGroup findAccessGroup(String no) throws RemoteException, SQLException;

    public AccessGroup findAccessGroupByName(String accessGroupName) throws RemoteException, SQLException;

    /**
     * In RightServiceBase this returns the key produced by the insert, and throws
     * ExistedAccessGroupException when the name is already in use.
     */
    public String addAccessGroup(AccessGroup accessGroup) throws RemoteException, SQLException,
	    ExistedAccessGroupException;

    public int updateAccessGroup(AccessGroup accessGroup) throws RemoteException, SQLException;

    public int deleteAccessGroup(String no) throws RemoteException, SQLException;

    public List findUserGroupList(String no) throws RemoteException, SQLException;

    public AccessGroup addUserGroup(AccessGroup accessGroup) throws RemoteException, SQLException;

    public int deleteUserGroup(String no) throws RemoteException, SQLException;

    public List getAccessRightOnMethodByUserNo(MyWorkAction myWorkAction) throws RemoteException, SQLException;

    /**
     * In RightServiceBase this returns -1 when the query yields no row, distinct from a real count
     * of 0.
     */
    public int getAssignedCountWithInBugStatusOnProject(String bugStatusNo, String userNo) throws RemoteException,
	    SQLException;

    public int getAssignedCountWithInBusinessStatusOnBusinessProcess(String businessStatusNo, String userNo)
	    throws RemoteException, SQLException;

    public List getNetworkListByAccessGroupNo(String accessGroupNo) throws RemoteException, SQLException;

    public String addAccessGroupNetworkInfo(AccessGroupNetworkInfo accessGroupNetworkInfo)
	    throws RemoteException, SQLException;

    public int deleteAccessGroupNetworkInfo(String accessGroupNetworkInfoNo) throws RemoteException, SQLException;

}
