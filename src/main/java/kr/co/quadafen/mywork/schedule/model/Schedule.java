/*
 * Serializable data holder for one schedule entry, with its date span, repeat settings and time
 * span; every String field starts as an empty string, not null, so unset fields read back empty,
 * and the int fields start at 0 except repeatType, which starts at 1.
 */
package kr.co.quadafen.mywork.schedule.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * 사용자(owner)의 일정: fromDate ~ toDate (yyyyMMdd); repeatType 1 한번, 2 매일, 3 매주, 4 매달, 5 매년, isLunar 1 음력
 */
public class Schedule extends BaseObject {
	private static final long serialVersionUID = 1L;
	private String no = "";
	private String owner = "";
	private String category = "";
	private String title = "";
	/**
	 * Stored as given; the setter checks neither the date format nor that it comes before toDate.
	 */
	private String fromDate = "";
	private String toDate = "";
	/**
	 * Defaults to 1, and the setter accepts any int, so values outside the listed ones are not
	 * rejected here.
	 */
	private int repeatType = 1;
	/**
	 * Kept as an int flag rather than a boolean, and the setter does not restrict it to 0 or 1.
	 */
	private int isLunar = 0;
	/**
	 * Held apart from fromDate and toDate; nothing here ties the two ranges together or checks
	 * their order.
	 */
	private String repeatFromDate = "";
	private String repeatEndDate = "";
	/**
	 * fromWeek and toWeek start at 0 and are stored as given, with no range check.
	 */
	private int fromWeek = 0;
	private int toWeek = 0;
	private String fromTime = "";
	private String toTime = "";
	public String getNo() {
		return no;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public String getOwner() {
		return owner;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getFromDate() {
		return fromDate;
	}
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}
	public String getToDate() {
		return toDate;
	}
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
	public int getRepeatType() {
		return repeatType;
	}
	public void setRepeatType(int repeatType) {
		this.repeatType = repeatType;
	}
	public int getIsLunar() {
		return isLunar;
	}
	public void setIsLunar(int isLunar) {
		this.isLunar = isLunar;
	}
	public String getRepeatFromDate() {
		return repeatFromDate;
	}
	public void setRepeatFromDate(String repeatFromDate) {
		this.repeatFromDate = repeatFromDate;
	}
	public String getRepeatEndDate() {
		return repeatEndDate;
	}
	public void setRepeatEndDate(String repeatEndDate) {
		this.repeatEndDate = repeatEndDate;
	}
	public int getFromWeek() {
		return fromWeek;
	}
	public void setFromWeek(int fromWeek) {
		this.fromWeek = fromWeek;
	}
	public int getToWeek() {
		return toWeek;
	}
	public void setToWeek(int toWeek) {
		this.toWeek = toWeek;
	}
	public String getFromTime() {
		return fromTime;
	}
	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}
	public String getToTime() {
		return toTime;
	}
	public void setToTime(String toTime) {
		this.toTime = toTime;
	}
}
