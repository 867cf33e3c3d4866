package kr.co.quadafen.mywork.user;

import java.rmi.RemoteException;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.user.exception.PasswordMismatchException;
import kr.co.quadafen.mywork.user.exception.UserExistException;
import kr.co.quadafen.mywork.user.exception.UserGroupExistException;
import kr.co.quadafen.mywork.user.exception.UserGroupNotFoundException;
import kr.co.quadafen.mywork.user.exception.UserNotFoundException;
import kr.co.quadafen.mywork.user.model.User;
import kr.co.quadafen.mywork.user.model.UserGroup;
import kr.co.quadafen.mywork.user.model.UserGroupSearchParameter;
import kr.co.quadafen.mywork.user.model.UserSearchParameter;

/**
 * UserService 인터페이스.
 * 
 */
public interface UserService {

    /**
     * 사용자을 추가한다.
     * 
     * @param user 사용자 정보
     * @return No
     * @throws RemoteException
     * @throws SQLException
     * @throws UserExistException 
     */
    public String addUser(User user) throws RemoteException, SQLException, UserExistException;

    /**
     * 사용자을 수정한다.
     * 
     * @param user 사용자 정보
     * @throws RemoteException
     * @throws SQLException
     */
    public int updateUser(User user) throws RemoteException, SQLException;

    /**
     * 사용자을 제거한다.
     * 
     * @param userId 사용자 아이디
     * @throws RemoteException
     * @throws SQLException
     */
    public int removeUser(String userId) throws RemoteException, SQLException;

    /**
     * 사용자을 퇴사처리한다.
     * 
     * @param userId 사용자 아이디
     * @throws RemoteException
     * @throws SQLException
     */
    public int resignUser(String userId) throws RemoteException, SQLException;


    /**
     * 사용자을 찾는다.
     * 
     * @param userId 사용자 아이디
     * @return user 사용자 정보
     * @throws RemoteException
     * @throws SQLException
     */
    public User findUser(String userId) throws RemoteException, SQLException, UserNotFoundException;

    /**
     * 사용자 목록을 찾는다.
     * 
     * @param userSearchParameter 검색 조건
     * @return 사용자 목록
     * @throws RemoteException
     * @throws SQLException
     */
    public MyWorkList findUserList(UserSearchParameter userSearchParameter) throws RemoteException, SQLException;

    /**
     * 모든 사용자 목록을 찾는다.
     * 
     * @return List 사용자 정보들
     * @throws RemoteException
     * @throws SQLException
     */
    public List findUserList() throws RemoteException, SQLException;

    /**
     * 사용자를 그룹에 추가한다.
     * 
     * @param user 사용자 정보
     * @throws RemoteException
     * @throws SQLException
     */
    public String addGroup(User user) throws RemoteException, SQLException;

    /**
     * 사용자를 그룹에서 제거한다.
     * 
     * @param user 사용자 정보
     * @throws RemoteException
     * @throws SQLException
     */
    public int deleteGroup(User user) throws RemoteException, SQLException;   
    
    /**
     * 로그인한다.
     * 
     * @param userId
     * @param password
     * @return
     * @throws RemoteException
     * @throws SQLException
     * @throws PasswordMismatchException
     * @throws UserNotFoundException
     * @throws NoSuchAlgorithmException
     */
    public boolean login(String userId, String password) throws RemoteException, SQLException,  PasswordMismatchException, UserNotFoundException, NoSuchAlgorithmException;

    /**
     * 사용자가 속한 사용자 그룹정보를 찾는다.
     * 
     * @param userNo 사용자 일련번호
     * @throws RemoteException
     * @throws SQLException
     */
    public List findUserGroupListByUserNo(String userNo) throws RemoteException, SQLException;

    /**
     * 사용자가 속한 사용자 그룹정보를 찾는다.
     * 
     * @param userId 사용자 아이디
     * @throws RemoteException
     * @throws SQLException
     */
    public List findUserGroupListByUserId(String userId) throws RemoteException, SQLException;

    /**
     * 사용자 그룹목록을 찾는다.
     * 
     * @param userGroupSearchParameter 검색 조건
     * @return 사용자 그룹 목록
     * @throws RemoteException
     * @throws SQLException
     */
    public MyWorkList findUserGroupList(UserGroupSearchParameter userGroupSearchParameter) throws RemoteException, SQLException;

    /**
     * 사용자 그룹을 찾는다.
     * 
     * @param no 사용자 그룹 no
     * @return 사용자 그룹 정보
     * @throws RemoteException
     * @throws SQLException
     */
    public UserGroup findUserGroupByNo(String no) throws RemoteException, SQLException, UserGroupNotFoundException;

    /**
     * Returns the access-group rows matching the fields set on the given condition object.
     */
    public List findAccessGroupInfoList(UserGroup userGroupFindCondition) throws RemoteException, SQLException;

    /**
     * 사용자 그룹을 추가한다.
     * 
     * @param userGroup 사용자 그룹 정보
     * @return 사용자 그룹 정보
     * @throws RemoteException
     * @throws SQLException
     * @throws UserGroupExistException 
     */
    public UserGroup addUserGroup(UserGroup userGroup) throws RemoteException, SQLException, UserGroupExistException;;

    /**
     * Returns the number of rows deleted.
     */
    public int deleteUserGroup(String no) throws RemoteException, SQLException, UserGroupNotFoundException;;
    
    /**
     * Returns the number of rows updated.
     */
    public int updateUserGroup(UserGroup userGroup) throws RemoteException, SQLException, UserGroupNotFoundException;;
    
    /**
     * Paged list of users holding a role in a project; the current page is clamped to the last
     * page.
     */
    public MyWorkList findUserListInRoleOfProject(UserSearchParameter userSearchParameter) throws RemoteException, SQLException;
    
    /**
     * Paged list of users holding a role in a business process; the current page is clamped the
     * same way.
     */
    public MyWorkList findUserListInRoleOfBusinessProcess(UserSearchParameter userSearchParameter) throws RemoteException, SQLException;
}
