/*
 * Paging and filter input for business searches: a page number and page size for the window, plus
 * no and processNo as filters; offset and limit are worked out from the paging fields on each
 * call.
 */
package kr.co.quadafen.mywork.businessProcess.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class BusinessSearchParameter extends BaseObject {
	private static final long serialVersionUID = 1L;

	private int currentPage = 1;
	private int rowsPerPage = 10;
	private String no = null;
	private String processNo = null;

	public int getOffset() {
		return (this.currentPage - 1) * this.rowsPerPage;
	}

	/**
	 * Offset plus one page, the row index just past it: page 2 with 10 rows gives 20.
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

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}
}
