/*
 * Paging request that turns a 1-based page number and a page size into row bounds, and also
 * carries a process number and a project number.
 */
package kr.co.quadafen.mywork.user.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class UserSearchParameter extends BaseObject {
	private static final long serialVersionUID = 1L;
	private String processNo = null;

	private int currentPage = 0;
	private int rowsPerPage = 0;
	private String projectNo = null;

	/**
	 * Counts the rows skipped before the page: page 3 of 10 gives (3-1)*10 = 20. Both fields
	 * default to 0, and a currentPage of 0 gives -rowsPerPage.
	 */
	public int getOffset() {
		return (this.currentPage - 1) * this.rowsPerPage;
	}

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	/**
	 * Gives an end bound, not a page size: the offset plus rowsPerPage, so page 3 of 10 gives 20 +
	 * 10 = 30.
	 */
	public int getLimit() {
		return ((this.currentPage - 1) * this.rowsPerPage) + this.rowsPerPage;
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

	public String getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}
}
