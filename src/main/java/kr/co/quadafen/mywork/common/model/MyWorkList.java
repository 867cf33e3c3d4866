package kr.co.quadafen.mywork.common.model;

import java.util.List;

/**
 * One page of rows with the numbers a pager needs.
 */
public class MyWorkList extends BaseObject {
	private static final long serialVersionUID = 1L;

	/**
	 * Raw List; the element type depends on the statement that filled it.
	 */
	private List list = null;
	private int perPage = 0;
	private int totalRows = 0;

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public int getPerPage() {
		return perPage;
	}

	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}

	public int getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
	}

	/**
	 * @return the number of pages, at least 1 so that an empty result still has a first page.
	 */
	public int getPageNum() {
		if (perPage <= 0 || totalRows <= 0) {
			return 1;
		}
		// Rounds up: 25 rows at 10 per page gives 3 pages, and 20 rows gives 2.
		return (totalRows + perPage - 1) / perPage;
	}
}
