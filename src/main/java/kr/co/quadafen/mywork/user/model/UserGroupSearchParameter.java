package kr.co.quadafen.mywork.user.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class UserGroupSearchParameter extends BaseObject {
	private String userGroup = "";
	private String startUserGroup = "";
	private int currentPage = 0;
	private int rowsPerPage = 0;
	private int offset = 0;
	private int limit = 0;

	/**
	 * @return Returns the offset.
	 */
	public int getOffset() {
		// Computed from currentPage (counted from 1) rather than read from the field. For example,
		// page 3 with 10 rows per page gives 20.
		return (this.currentPage - 1) * this.rowsPerPage;
	}

	/**
	 * @return Returns the limit.
	 */
	public int getLimit() {
		// This is the end row position (offset plus rowsPerPage), not a row count. For example,
		// page 3 with 10 rows per page gives 30.
		return ((this.currentPage - 1) * this.rowsPerPage) + this.rowsPerPage;
	}

	/**
	 * @return Returns the currentPage.
	 */
	public int getCurrentPage() {
		return this.currentPage;
	}

	/**
	 * @param currentPage The currentPage to set.
	 */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	/**
	 * @return Returns the rowsPerPage.
	 */
	public int getRowsPerPage() {
		return this.rowsPerPage;
	}

	/**
	 * @param rowsPerPage The rowsPerPage to set.
	 */
	public void setRowsPerPage(int rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}

	/**
	 * @return Returns the userGroup.
	 */
	public String getUserGroup() {
		return this.userGroup;
	}

	/**
	 * @param userGroup The userGroup to set.
	 */
	public void setUserGroup(String userGroup) {
		this.userGroup = userGroup;
	}

	/**
	 * @return Returns the startUserGroup.
	 */
	public String getStartUserGroup() {
		return this.startUserGroup;
	}

	/**
	 * @param startUserGroup The startUserGroup to set.
	 */
	public void setStartUserGroup(String startUserGroup) {
		this.startUserGroup = startUserGroup;
	}
}
