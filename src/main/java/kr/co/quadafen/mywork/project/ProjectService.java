package kr.co.quadafen.mywork.project;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.project.exception.ExistedProjectException;
import kr.co.quadafen.mywork.project.exception.ProjectNotFoundException;
import kr.co.quadafen.mywork.project.model.Project;
import kr.co.quadafen.mywork.project.model.ProjectRoleGroupSearchParameter;
import kr.co.quadafen.mywork.project.model.ProjectSchemeInfo;
import kr.co.quadafen.mywork.project.model.ProjectSearchParameter;

/**
 * Service contract for projects and their scheme mappings, access groups and role groups;
 * RemoteException allows remote use.
 */
public interface ProjectService {
    
	/**
	 * project 리스트 
	 * @param projectSearchParameter
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public MyWorkList findProjectList(ProjectSearchParameter projectSearchParameter) throws RemoteException, SQLException;

	/**
	 * 개별 project 정보 
	 * @param projectNo
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws ProjectNotFoundException
	 */
	public Project findProject(String projectNo) throws RemoteException, SQLException, ProjectNotFoundException;

	/**
	 * project 추가 
	 * @param project
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws ExistedProjectException
	 */
	public int addProject(Project project) throws RemoteException, SQLException, ExistedProjectException;

	/**
	 * project update
	 * @param newProject
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public int updateProject(Project newProject) throws RemoteException, SQLException;

	/**
	 * project 삭제 처리
	 * @param projectNo
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public int deleteProject(String projectNo) throws RemoteException, SQLException;

	/**
	 * project-scheme 간 mapping 추가
	 * @param projectSchemeInfo
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public int addCategoryScheme(ProjectSchemeInfo projectSchemeInfo) throws RemoteException, SQLException;
	
	/**
	 * project-scheme 간 mapping 삭제
	 * @param projectNo
	 * @param deleteSchemeNo
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public int deleteCategoryScheme(String projectNo, String deleteSchemeNo) throws RemoteException, SQLException;

	/**
	 * access group 추가
	 * @param project
	 * @param groupNo
	 * @param groupTypeNo
	 * @param accessRight
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public String addAccessGroup(Project project, String groupNo,
			int groupTypeNo, int accessRight) throws RemoteException, SQLException;

	/**
	 * access group 삭제
	 * @param accessGroupNo
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public int deleteAccessGroup(String accessGroupNo) throws RemoteException, SQLException;

	/**
	 * project 별 access group list
	 * @param projectNo
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws ProjectNotFoundException
	 */
	public List findProjectAccessGroupList(String projectNo) throws RemoteException, SQLException, ProjectNotFoundException;
    
	/**
	 * project 별 role group list
	 * @param projectNo
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws ProjectNotFoundException
	 */
	public List findProjectRoleGroupList(String projectNo) throws RemoteException, SQLException, ProjectNotFoundException;
	
	/**
	 * project role group 
	 * @param projectRoleGroupSearchParameter
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws ProjectNotFoundException
	 */
	public List findProjectRoleGroupList(ProjectRoleGroupSearchParameter projectRoleGroupSearchParameter) throws RemoteException, SQLException, ProjectNotFoundException;

	/**
	 *project role group 추가
	 * @param project
	 * @param groupNo
	 * @param groupTypeNo
	 * @param roleRight
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public String addRoleGroup(Project project, String groupNo,
			int groupTypeNo, int roleRight) throws RemoteException, SQLException;

	/**
	 *project role group 삭제 
	 * @param roleGroupNo
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public int deleteRoleGroup(String roleGroupNo) throws RemoteException, SQLException;

	/**
	 * user 가 접근이 가능한 project 리스트 
	 * @param userNo
	 * @return
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public List getAccessibleProjectListByUserNo(String userNo) throws RemoteException, SQLException;

}
