/*
 * Paging input for project searches, with both fields defaulting to 0, so until they are set,
 * offset and limit both come out as 0.
 */
package kr.co.quadafen.mywork.project.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class ProjectSearchParameter extends BaseObject {
	private static final long serialVersionUID = 1L;

	private int currentPage = 0;
	private int rowsPerPage = 0;

	public int getOffset() {
		return (this.currentPage - 1) * this.rowsPerPage;
	}

	/**
	 * Offset plus one page: page 2 of 20 rows gives limit 40.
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
}
