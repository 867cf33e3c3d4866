/*
 * Carries the criteria for an article search and paging, with title, time, name, contents, all,
 * status, board, user and scheme/category filters. getTime turns the time keyword into a lower
 * bound in epoch seconds. getOffset and getLimit derive a row window from currentPage and
 * rowsPerPage, so those two must be set before either getter is read.
 */
package kr.co.quadafen.mywork.board.model;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * SearchParameter of board page vo class
 */

public class ArticleSearchParameter extends BaseObject {
	private String title = "";
	private String time = "";
	private List schemeAndCategories=null;
	public List getSchemeAndCategories() {
		return schemeAndCategories;
	}

	public void setSchemeAndCategories(List schemeAndCategories) {
		this.schemeAndCategories = schemeAndCategories;
	}

	private String name = null;
	private String contents = null;
	private String all = null;
	private int status = 0;

	private String boardNo = null;
	private String userNo = null;

	private int currentPage = 0;
	private int rowsPerPage = 0;

	/**
	 * The getters below compute their values from currentPage and rowsPerPage instead of returning
	 * these fields.
	 */
	private int offset = 0;
	private int limit = 0;

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * The stored value is a keyword, but this returns epoch seconds at local midnight one week,
	 * month or year before today.
	 */
	public int getTime() {
		int week_before, month_before, year_before;

		Calendar cal = new GregorianCalendar();
		int now_day = cal.get(Calendar.DAY_OF_MONTH);
		int now_month = cal.get(Calendar.MONTH); // 0~11
		int now_year = cal.get(Calendar.YEAR);

		int pre_year = now_year - 1;
		// With January (0) this is -1; a lenient GregorianCalendar rolls it back to December of
		// the previous year.
		int pre_month = now_month - 1;

		Calendar cal_today = new GregorianCalendar(now_year, now_month,
				now_day, 0, 0, 0);
		// 604800 is 7 × 24 × 3600, one week in seconds.
		week_before = (int) (cal_today.getTimeInMillis() / 1000) - 604800;

		// Day overflow also rolls forward: on March 31 this asks for February 31, which becomes an
		// early-March date.
		Calendar cal_month_before = new GregorianCalendar(now_year, pre_month,
				now_day, 0, 0, 0);
		month_before = (int) (cal_month_before.getTimeInMillis() / 1000);

		Calendar cal_year_before = new GregorianCalendar(pre_year, now_month,
				now_day, 0, 0, 0);
		year_before = (int) (cal_year_before.getTimeInMillis() / 1000);

		if (time.equals("week")) {
			return week_before;
		} else if (time.equals("month")) {
			return month_before;
		} else if (time.equals("year")) {
			return year_before;
		}
		// Any other keyword, including the default empty string, gives 0, the epoch itself.
		return 0;
	}

	/**
	 * Page 3 with 10 rows gives offset 20; page 0 gives a negative offset.
	 */
	public int getOffset() {
		return ((currentPage - 1) * rowsPerPage);
	}

	/**
	 * Returns the exclusive end row, not a count: page 3 with 10 rows gives 30.
	 */
	public int getLimit() {
		return ((currentPage - 1) * rowsPerPage) + rowsPerPage;
	}

	public String getBoardNo() {
		return boardNo;
	}

	public void setBoardNo(String boardNo) {
		this.boardNo = boardNo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
}
