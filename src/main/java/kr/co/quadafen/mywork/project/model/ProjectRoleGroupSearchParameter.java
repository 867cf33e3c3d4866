/*
 * Carries the search filters and paging state for a project role group listing. The row window is
 * derived from currentPage and rowsPerPage, which default to page 1 of 10 rows.
 */
package kr.co.quadafen.mywork.project.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class ProjectRoleGroupSearchParameter extends BaseObject {

	private String projectNo = null;
	private String projectName = null;
	/**
	 * The numeric filters start at 0 and the string filters at null until a setter runs.
	 */
	private int accessGroupType = 0;
	private int accessRight = 0;
	private int status = 0;
	private int currentPage = 1;
	private int rowsPerPage = 10;
	private int offset = 0;
	private int limit = 0;

	/**
	 * Computed on each call from currentPage and rowsPerPage rather than read from the offset
	 * field, so it follows setCurrentPage at once. Page 3 of 10 rows gives 20, and a currentPage
	 * of 0 gives -10.
	 */
	public int getOffset() {
		return (currentPage - 1) * rowsPerPage;
	}

	/**
	 * Returns the end position of the window, not a row count: offset plus rowsPerPage. Page 3 of
	 * 10 rows gives 20 + 10 = 30.
	 */
	public int getLimit() {
		return (currentPage - 1) * rowsPerPage + rowsPerPage;
	}

	public String getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getRowsPerPage() {
		return rowsPerPage;
	}

	public void setRowsPerPage(int rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * @return the accessGroupType
	 */
	public int getAccessGroupType() {
		return accessGroupType;
	}

	/**
	 * @param accessGroupType the accessGroupType to set
	 */
	public void setAccessGroupType(int accessGroupType) {
		this.accessGroupType = accessGroupType;
	}

	/**
	 * @return the accessRight
	 */
	public int getAccessRight() {
		return accessRight;
	}

	/**
	 * @param accessRight the accessRight to set
	 */
	public void setAccessRight(int accessRight) {
		this.accessRight = accessRight;
	}

	
}
