/*
 * Carries paging state for a method-group action search, plus two filters: a method group and a
 * user no. getOffset and getLimit turn the 1-based currentPage into a row window.
 */
package kr.co.quadafen.mywork.MyWorkAction.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class MyWorkActionSearchParameter extends BaseObject {
	private static final long serialVersionUID = 1L;

	private int currentPage = 0;
	private int rowsPerPage = 0;
	private String methodGroup = null;
	private String userNo = null;

	/**
	 * Zero-based first row: page 3 at 10 rows gives (3-1)*10 = 20; at the default page 0 it is
	 * -rowsPerPage.
	 */
	public int getOffset() {
		return (this.currentPage - 1) * this.rowsPerPage;
	}

	/**
	 * This is an end index, not a count: page 3 at 10 rows gives 20 + 10 = 30, covering rows 20 to
	 * 29.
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

	public String getMethodGroup() {
		return methodGroup;
	}

	public void setMethodGroup(String methodGroup) {
		this.methodGroup = methodGroup;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
}
