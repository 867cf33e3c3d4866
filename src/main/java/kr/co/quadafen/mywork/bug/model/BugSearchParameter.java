/*
 * Paging input for bug searches, with two optional key filters, a bug no and a project no, both
 * null until set.
 */
package kr.co.quadafen.mywork.bug.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class BugSearchParameter extends BaseObject {
	private static final long serialVersionUID = 1L;

	private int currentPage = 0;
	private int rowsPerPage = 0;
	private String no = null;
	private String projectNo = null;

	/**
	 * Page 1 at 20 rows gives offset 0; page 4 gives 60.
	 */
	public int getOffset() {
		return (this.currentPage - 1) * this.rowsPerPage;
	}

	/**
	 * Offset plus rowsPerPage: page 4 at 20 rows gives 80, the exclusive end of rows 60 to 79.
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

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}
}
