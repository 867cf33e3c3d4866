/*
 * Implements UserService on iBATIS: each method runs one or two named statements of the User map
 * through a SqlMapClient from SqlMapConfig. The add methods check for an existing user or group
 * first and throw instead of inserting. The single-item finders turn a null row into a not-found
 * exception. The paged finders run a count statement, let a MyWorkList work out the pages, clamp
 * the caller's current page and then run the list statement with the same parameter object.
 */
package kr.co.quadafen.mywork.user;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;
import kr.co.quadafen.mywork.user.exception.PasswordMismatchException;
import kr.co.quadafen.mywork.user.exception.UserExistException;
import kr.co.quadafen.mywork.user.exception.UserGroupExistException;
import kr.co.quadafen.mywork.user.exception.UserGroupNotFoundException;
import kr.co.quadafen.mywork.user.exception.UserNotFoundException;
import kr.co.quadafen.mywork.user.model.User;
import kr.co.quadafen.mywork.user.model.UserGroup;
import kr.co.quadafen.mywork.user.model.UserGroupInfo;
import kr.co.quadafen.mywork.user.model.UserGroupSearchParameter;
import kr.co.quadafen.mywork.user.model.UserSearchParameter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserServiceBase implements UserService {

  /** The log */
  private Log log = LogFactory.getLog(getClass());

  /**
   * The client is fetched once per service object, when the object is built. Every method here
   * uses it, and getSqlMap returns the same client.
   */
  private SqlMapClient sqlMap  = SqlMapConfig.getSqlMapInstance();

  public SqlMapClient getSqlMap() {
      return sqlMap;
  }
  
  /**
   * 서비스 리턴다.
   * 
   * @return UserServiceBase
   */
  public static UserServiceBase instance() {
      // Builds a fresh service on each call instead of returning a shared one.
      return new UserServiceBase();
  }

  /**
   * @see UserService#addUser(User)
   */
  public String addUser(User user) throws SQLException, UserExistException {
      // User.existedUser must return an Integer count. Any count above zero, such as 1 for an id
      // already in use, throws UserExistException before the insert runs.
      Integer existingUserCount = (Integer) sqlMap.queryForObject("User.existedUser", user.getUserId());
      if (existingUserCount.intValue() > 0) {
          throw new UserExistException(user.getUserId() + "user already exist.");        
      }
      
      // Returns what the iBATIS insert yields, cast to String.
      return (String) sqlMap.insert("User.insertUser", user);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  public int updateUser(User user) throws SQLException {
      return sqlMap.update("User.updateUser", user);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  public String addGroup(User user) throws SQLException {
	  // Only the user's group and number are copied, into the UserGroupInfo that User.addGroup
	  // takes as its parameter.
	  UserGroupInfo userGroupInfo = new UserGroupInfo();
	  
	  userGroupInfo.setAssignedGroup(user.getUserGroup());
	  userGroupInfo.setUserNo(user.getNo());
	  
	  return (String)sqlMap.insert("User.addGroup", userGroupInfo);
  }
  
  /**
   * 
   * {@inheritDoc}
   * 
   */
  public int deleteGroup(User user) throws SQLException {
      // The removal runs through update with the whole User as its parameter, so the method
      // returns the affected-row count.
      return sqlMap.update("User.deleteGroup", user);
  }  
  
  /**
   * deleteUser, removeUser and remove all run User.deleteUserByUserid with the id. Each returns
   * the affected-row count, which is 0 when no row matches. Of the three, only removeUser belongs
   * to UserService.
   */
  public int deleteUser(String userId) throws SQLException {
      return sqlMap.delete("User.deleteUserByUserid", userId);
  }
   
  public int removeUser(String userId) throws SQLException {
      return sqlMap.delete("User.deleteUserByUserid", userId);
  }
  
  public int remove(String userId) throws SQLException {
      return sqlMap.delete("User.deleteUserByUserid", userId);
  }
  
  public int resignUser(String userId) throws SQLException {
      // Runs its own statement through delete, so the count it returns covers only the rows that
      // statement touched.
      return sqlMap.delete("User.resignUserByUserid", userId);
  }
  
  public User findUser(String userId) throws SQLException, UserNotFoundException {
      // A null row becomes UserNotFoundException, so this method never returns null.
      User user = (User)sqlMap.queryForObject("User.getUserByUserid", userId);
      if (user == null) {
          throw new UserNotFoundException(userId + "user does not exist.");
      }
      return user;
  }
  
  /**
   * 
   * {@inheritDoc}
   * 
   */
  public MyWorkList findUserList(UserSearchParameter userSearchParameter) throws SQLException {
      
      MyWorkList resultList = new MyWorkList();

      // The page size and the total row count must be set before getPageNum is read.
      resultList.setPerPage(userSearchParameter.getRowsPerPage());          
      
      resultList.setTotalRows(((Integer)sqlMap.queryForObject("User.getUserListNumRows", userSearchParameter)).intValue());

      // A request past the last page is pulled back to that page, and the caller's parameter
      // object is changed in place. For example, if getPageNum gives 3 and the current page is 5,
      // page 3 is queried and the caller then sees 3.
      if (resultList.getPageNum() < userSearchParameter.getCurrentPage()) {
          userSearchParameter.setCurrentPage(resultList.getPageNum());
      }
      
      resultList.setList(sqlMap.queryForList("User.getUserList", userSearchParameter));
      
      return resultList;
  }
  
  /**
   * 
   * {@inheritDoc}
   * 
   */  
  public List findUserList() throws SQLException {
      return sqlMap.queryForList("User.getUserListAll");
  }  
  
  /**
   * 
   * {@inheritDoc}
   * 
   */  
  public boolean login(String userId, String password) throws SQLException, UserNotFoundException, PasswordMismatchException, NoSuchAlgorithmException {
      // Returns true or throws. An unknown id throws UserNotFoundException. A failed
      // isMatchPassword check is logged and throws PasswordMismatchException. False is never
      // returned, and NoSuchAlgorithmException passes through from the password check.
      User user = (User)sqlMap.queryForObject("User.getUserByUserid", userId);
      if (user == null) {
          throw new UserNotFoundException("user not found");
      }

      if (!user.isMatchPassword(password)) {
          log.info("password incorrect.");
          throw new PasswordMismatchException("password incorrect.");
      }
      return true;
  }  
  
  /**
   * 
   * {@inheritDoc}
   * 
   */
  public List findUserGroupListByUserNo(String userNo) throws SQLException {
      return sqlMap.queryForList("User.getUserGroupListByUserNo", userNo);
  }
  
  /**
   * 
   * {@inheritDoc}
   * 
   */
  public List findUserGroupListByUserId(String userId) throws SQLException {
      return sqlMap.queryForList("User.getUserGroupListByUserId", userId);
  }
  
  /**
   * 
   * {@inheritDoc}
   * 
   */
  public MyWorkList findUserGroupList(UserGroupSearchParameter userGroupSearchParameter) throws SQLException {
      // The caller's startUserGroup is always overwritten with this fixed value. The count and
      // list statements both see it, and the caller's object keeps it afterwards.
      userGroupSearchParameter.setStartUserGroup("USGR201003080505220000");
      MyWorkList resultList = new MyWorkList();
      
      // Runs the same count, clamp and list steps as findUserList, using the user-group
      // statements.
      resultList.setPerPage(userGroupSearchParameter.getRowsPerPage());          
      
      resultList.setTotalRows(((Integer)sqlMap.queryForObject("User.getUserGroupListNumRows", userGroupSearchParameter)).intValue());
      
      if (resultList.getPageNum() < userGroupSearchParameter.getCurrentPage()) {
          userGroupSearchParameter.setCurrentPage(resultList.getPageNum());
      }
      
      resultList.setList(sqlMap.queryForList("User.getUserGroupList", userGroupSearchParameter));
      
      return resultList;
  }
   
  /**
   * 
   * {@inheritDoc}
   * 
   */
  public UserGroup findUserGroupByNo(String no) throws SQLException, UserGroupNotFoundException {
      UserGroup userGroup = (UserGroup)sqlMap.queryForObject("User.getUserGroupByNo", no);
      if (userGroup == null) {
          throw new UserGroupNotFoundException(no + " user group does not exist.");
      }
      return userGroup;
  }
  
  /**
   * 
   * {@inheritDoc}
   * 
   */  
  public List findAccessGroupInfoList(UserGroup userGroupFindCondition) throws SQLException {

	    return sqlMap.queryForList("User.getAccessGroupInfoList", userGroupFindCondition);
  }
  
  /**
   * 
   * {@inheritDoc}
   * 
   */  
  public UserGroup addUserGroup(UserGroup userGroup) throws SQLException, UserGroupExistException {
      // Duplicates are judged by group name only. Any existing group with that name throws
      // UserGroupExistException, and nothing is inserted.
      UserGroup userGroupGet = (UserGroup)sqlMap.queryForObject("User.getUserGroupByName", userGroup.getUserGroupName());
      if (userGroupGet != null) {
          throw new UserGroupExistException(userGroup.getUserGroupName() + "user group already exist.");        
      }
      
      // The insert result is cast to UserGroup, so the statement must yield a UserGroup or null.
      return (UserGroup) sqlMap.insert("User.addUserGroup", userGroup);
  }
  
  /**
   * 
   * {@inheritDoc}
   * 
   */  
  public int deleteUserGroup(String no) throws SQLException, UserGroupNotFoundException {
	  
	  // No existence check runs here, so a missing group gives a count of 0 rather than
	  // UserGroupNotFoundException.
	  return sqlMap.delete("User.deleteUserGroup", no);
  }
  
  /**
   * 
   * {@inheritDoc}
   * 
   */  
  public int updateUserGroup(UserGroup userGroup) throws SQLException, UserGroupNotFoundException {

      // As with deleteUserGroup, the affected-row count is returned, and it is 0 when nothing
      // matched.
      return sqlMap.update("User.updateUserGroup", userGroup);
  }
  
  public MyWorkList findUserListInRoleOfProject(UserSearchParameter userSearchParameter) throws SQLException {
      
      // Runs the same count, clamp and list steps as findUserList, using the project-role
      // statements.
      MyWorkList resultList = new MyWorkList();

      resultList.setPerPage(userSearchParameter.getRowsPerPage());          
      
      resultList.setTotalRows(((Integer)sqlMap.queryForObject("User.getUserListInRoleOfProjectNumRows", userSearchParameter)).intValue());

      if (resultList.getPageNum() < userSearchParameter.getCurrentPage()) {
          userSearchParameter.setCurrentPage(resultList.getPageNum());
      }
      
      resultList.setList(sqlMap.queryForList("User.getUserListInRoleOfProject", userSearchParameter));
      
      return resultList;
  }
  
  public MyWorkList findUserListInRoleOfBusinessProcess(UserSearchParameter userSearchParameter) throws SQLException {
      
      // Runs the same steps again, using the business-process-role count and list statements.
      MyWorkList resultList = new MyWorkList();

      resultList.setPerPage(userSearchParameter.getRowsPerPage());          
      
      resultList.setTotalRows(((Integer)sqlMap.queryForObject("User.getUserListInRoleOfBusinessProcessNumRows", userSearchParameter)).intValue());

      if (resultList.getPageNum() < userSearchParameter.getCurrentPage()) {
          userSearchParameter.setCurrentPage(resultList.getPageNum());
      }
      
      resultList.setList(sqlMap.queryForList("User.getUserListInRoleOfBusinessProcess", userSearchParameter));
      
      return resultList;
  }
}
