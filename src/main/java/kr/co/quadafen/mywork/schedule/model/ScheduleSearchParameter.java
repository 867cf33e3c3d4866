/*
 * Serializable holder of the conditions for a one-day schedule search: year, month and day as ints
 * starting at 0, and userNo and category as strings starting empty.
 */
package kr.co.quadafen.mywork.schedule.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * getScheduleOfDay(year, month, day, userNo, category)의 조건; category가 비면 모든 분류
 */
public class ScheduleSearchParameter extends BaseObject {
	private static final long serialVersionUID = 1L;
	private int year = 0;
	/**
	 * Stored as given; no setter here checks that the month or day is in range.
	 */
	private int month = 0;
	private int day = 0;
	private String userNo = "";
	private String category = "";
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public int getDay() {
		return day;
	}
	public void setDay(int day) {
		this.day = day;
	}
	public String getUserNo() {
		return userNo;
	}
	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
}
