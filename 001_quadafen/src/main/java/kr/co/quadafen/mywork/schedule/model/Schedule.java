package kr.co.quadafen.mywork.schedule.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * 사용자(owner)의 일정: fromDate ~ toDate (yyyyMMdd)
 */
public class Schedule extends BaseObject {
	private static final long serialVersionUID = 1L;
	private String no = "";
	private String owner = "";
	private String category = "";
	private String title = "";
	private String fromDate = "";
	private String toDate = "";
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
}
