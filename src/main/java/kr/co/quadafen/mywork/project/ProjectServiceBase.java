/*
 * Implements ProjectService over the Project statements of an iBATIS SqlMapClient obtained from
 * SqlMapConfig, with most methods running one statement. findProjectList runs a count query before
 * the page query and may lower the requested page between them. addProject adds a duplicate-name
 * check and findProject adds a not-found check. The access and role group adders build a model
 * object from their arguments before inserting it. Several writes, including the project insert
 * and delete, go through update and return its affected row count.
 */
package kr.co.quadafen.mywork.project;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.project.exception.ExistedProjectException;
import kr.co.quadafen.mywork.project.exception.ProjectNotFoundException;
import kr.co.quadafen.mywork.project.model.Project;
import kr.co.quadafen.mywork.project.model.ProjectAccessGroup;
import kr.co.quadafen.mywork.project.model.ProjectRoleGroup;
import kr.co.quadafen.mywork.project.model.ProjectRoleGroupSearchParameter;
import kr.co.quadafen.mywork.project.model.ProjectSchemeInfo;
import kr.co.quadafen.mywork.project.model.ProjectSearchParameter;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProjectServiceBase implements ProjectService {

	private Log log = LogFactory.getLog(getClass());
	private SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();

	public SqlMapClient getSqlMap() {
		return sqlMap;
	}
	
	public static ProjectServiceBase instance() {
		return new ProjectServiceBase();
	}

	//패이징 리스트 
	public MyWorkList findProjectList(ProjectSearchParameter projectSearchParameter) throws SQLException {
		MyWorkList resultList = new MyWorkList();
		
		resultList.setPerPage(projectSearchParameter.getRowsPerPage());
		resultList.setTotalRows((Integer)sqlMap.queryForObject("Project.getProjectListNumRows", projectSearchParameter));

		//페이지 리미트 설정 
		if (resultList.getPageNum() < projectSearchParameter.getCurrentPage()) {
			// This changes the caller's own parameter object. For example, if getPageNum reports 3
			// and page 7 was requested, currentPage becomes 3 before the list query runs, so the
			// caller sees the page actually returned. Pages at or below the count pass unchanged.
			projectSearchParameter.setCurrentPage(resultList.getPageNum());
		}

		resultList.setList(sqlMap.queryForList("Project.getProjectList", projectSearchParameter));

		return resultList;
	}

	//프로젝트 추가 
	public int addProject(Project project) throws SQLException, ExistedProjectException {
		
		//프로젝트 중복 여부 확인
		if (sqlMap.queryForObject("Project.getProjectByName", project.getProjectName()) != null) {
			// A project whose name already has a row is rejected. The message joins the name
			// directly to the text with no space between them.
			throw  new ExistedProjectException(project.getProjectName() + "project already exist.");
		} else {
			return sqlMap.update("Project.addProject", project);
		}
	}
	
	//프로젝트 업데이트 
	public int updateProject(Project project) throws SQLException {
		return sqlMap.update("Project.updateProject", project);
	}

	//특정 프로젝트 정보 
	public Project findProject(String projectNo) throws SQLException, ProjectNotFoundException {
		Project project = (Project) sqlMap.queryForObject("Project.getProjectByNo", projectNo);
		if (project == null) {
			throw new ProjectNotFoundException("project does not exist.");
		}
		return project;
	}
	
	//프로젝트 삭제 처리
	public int deleteProject(String projectNo) throws SQLException {
		// Deletion runs its statement through update and returns the affected row count.
		return sqlMap.update("Project.deleteProjectByNo", projectNo);
	}

	//프로젝트 카테고리 스키마 추가
	public int addCategoryScheme(ProjectSchemeInfo projectSchemeInfo) throws SQLException {
		// The next idx for the scheme is read from the database for this project. A null result
		// fails with NullPointerException when it is unboxed to int.
		int insertIdx = (Integer) sqlMap.queryForObject(
				"Project.getSchemeIdxForProject",
				projectSchemeInfo.getProjectNo());
		projectSchemeInfo.setIdx(insertIdx);

		return sqlMap.update("Project.addCategoryScheme", projectSchemeInfo);
	}

	//프로제트 카테고리 스키마 삭제 
	public int deleteCategoryScheme(String projectNo, String schemeNo) throws SQLException {
		// Builds the key pair so the delete statement matches on both the project number and the
		// scheme number.
		ProjectSchemeInfo projectSchemeInfo = new ProjectSchemeInfo();

		projectSchemeInfo.setProjectNo(projectNo);
		projectSchemeInfo.setSchemeNo(schemeNo);
		
		return sqlMap.update("Project.deleteCategoryScheme", projectSchemeInfo);
	}
	
	public String addAccessGroup(Project project, String groupNo, int groupTypeNo,
			int accessRight) throws SQLException {

		ProjectAccessGroup projectAccessGroup = new ProjectAccessGroup();
		// Only the project's number is read from project, so a Project with just its number set is
		// enough.
		projectAccessGroup.setProjectNo(project.getNo());
		projectAccessGroup.setAccessGroupType(groupTypeNo);
		projectAccessGroup.setAccessGroupNo(groupNo);
		projectAccessGroup.setAccessRight(accessRight);

		// The insert's result is returned as a String, so a non-string key throws
		// ClassCastException.
		return (String) sqlMap.insert("Project.addAccessGroup", projectAccessGroup);		
	}
	
	public int deleteAccessGroup(String accessGroupNo) throws SQLException {
		return sqlMap.delete("Project.deleteAccessGroup", accessGroupNo);
	}
	
	//프로젝트 access group List
	public List findProjectAccessGroupList(String projectNo) throws SQLException, ProjectNotFoundException {
		// A null list is treated as a missing project and raised as ProjectNotFoundException.
		List projectAccessGroupList = sqlMap.queryForList("Project.getProjectAccessGroupListByProjectNo", projectNo);
		
		if (projectAccessGroupList == null) {
			throw new ProjectNotFoundException("project does not exist.");
		}
		
		return projectAccessGroupList;
	}
	
	//프로젝트 개별 role group List
	public List findProjectRoleGroupList(String projectNo) throws SQLException, ProjectNotFoundException {
		List projectRoleGroupList = sqlMap.queryForList("Project.getProjectRoleGroupListByProjectNo", projectNo);
		
		if (projectRoleGroupList == null) {
			throw new ProjectNotFoundException("project does not exist.");
		}
		
		return projectRoleGroupList;
	}
	
	//프로젝트 role group List
	public List findProjectRoleGroupList(ProjectRoleGroupSearchParameter projectRoleGroupSearchParameter) throws SQLException, ProjectNotFoundException {
		return sqlMap.queryForList("Project.getProjectRoleGroupList", projectRoleGroupSearchParameter);
	}
	
	public String addRoleGroup(Project project, String groupNo, int groupTypeNo,	int roleRight) throws SQLException {
		
		ProjectRoleGroup projectRoleGroup = new ProjectRoleGroup();
		
		projectRoleGroup.setProjectNo(project.getNo());
		projectRoleGroup.setAccessGroupType(groupTypeNo);
		projectRoleGroup.setAccessGroupNo(groupNo);
		// The roleRight argument is stored through setAccessRight, the same setter name the access
		// group model uses.
		projectRoleGroup.setAccessRight(roleRight);

		return (String) sqlMap.insert("Project.addRoleGroup", projectRoleGroup);
	}
	
	public int deleteRoleGroup(String roleGroupNo) throws SQLException{
		// Role group removal runs through update and returns the affected row count, whereas
		// deleteAccessGroup uses delete.
		return sqlMap.update("Project.deleteRoleGroup", roleGroupNo);
	}
	
	//사용자마다 접근 가능 프로젝트 구분 
	public List getAccessibleProjectListByUserNo(String userNo) throws SQLException{
		return sqlMap.queryForList("Project.getAccessibleProjectListByUserNo",userNo);
	}
}
