/*
 * Holds one board article as a plain value object: its identifiers, title, reply and revision
 * data, author fields and lists of categories and revisions. Every String field starts as an empty
 * string, or "0" for replyto, and every list starts as null, so getters return null lists until a
 * setter fills them. The only derived value is getFillUpDateTime, which turns the filluptime
 * seconds into a display string.
 */
package kr.co.quadafen.mywork.board.model;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * Article vo class
 
 *
 */

public class Article extends BaseObject {
	private String no = "";
	private int num = 0;
	private int idx = 0;
	private String title = "";
	private int replyon = 0;
	/**
	 * replyto starts as the string "0", unlike the other String fields, which start empty.
	 */
	private String replyto = "0";
	private int replydepth = 0;
	/**
	 * Read as whole seconds since the Unix epoch, since getFillUpDateTime multiplies it by 1000
	 * before treating it as milliseconds; as an int it holds at most 2147483647 seconds.
	 */
	private int filluptime = 0;
	private String id_no = "";
	private String name = "";
	private String contents = "";
	private String signature = "";
	private int status = 0;
	private String boardNo = "";
	// revision info
	private int revision = 0;
	private int iscurrent = 0;
	/**
	 * Raw List with unchecked element type; it stays null until setRevisionList is called.
	 */
	private List revisionList = null;
	
	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}

	public int getIscurrent() {
		return iscurrent;
	}

	public void setIscurrent(int iscurrent) {
		this.iscurrent = iscurrent;
	}

	/**
	 * Raw List, null until setCategoryList is called; callers must check for null before
	 * iterating.
	 */
	private List categoryList = null;

	public List getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List categoryList) {
		this.categoryList = categoryList;
	}

	public String getBoardNo() {
		return boardNo;
	}

	public void setBoardNo(String boardNo) {
		this.boardNo = boardNo;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {

		this.num = num;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {

		this.idx = idx;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getReplyon() {
		return replyon;
	}

	public void setReplyon(int replyon) {
		this.replyon = replyon;
	}

	public String getReplyto() {
		return replyto;
	}

	public void setReplyto(String replyto) {
		this.replyto = replyto;
	}

	public int getReplydepth() {
		return replydepth;
	}

	public void setReplydepth(int replydepth) {
		this.replydepth = replydepth;
	}

	public int getFilluptime() {
		return filluptime;
	}

	public void setFilluptime(int filluptime) {
		this.filluptime = filluptime;
	}

	public String getId_no() {
		return id_no;
	}

	public void setId_no(String id_no) {
		this.id_no = id_no;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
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

	/**
	 * Builds "yyyy/MM/dd HH:mm" from filluptime, using the default time zone of a new
	 * GregorianCalendar. For example, filluptime 0 in a UTC zone gives "1970/01/01 00:00".
	 */
	public String getFillUpDateTime() {
		String dates = null;
		// Widening to long before multiplying matters: an int times 1000 would overflow for any
		// value above 2147483.
		long date_long = filluptime;
		date_long = date_long * 1000;
		Calendar list_calendar = new GregorianCalendar();
		list_calendar.setTimeInMillis(date_long);

		Integer list_year = list_calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so one is added to show January as 1.
		Integer list_month = list_calendar.get(Calendar.MONTH) + 1;

		String list_month_str = list_month.toString();
		// Pads single digits to two, so month 7 becomes "07"; the year is never padded.
		if (list_month_str.length() == 1)
			list_month_str = "0" + list_month_str;
		Integer list_day = list_calendar.get(Calendar.DATE);

		String list_day_str = list_day.toString();
		if (list_day_str.length() == 1)
			list_day_str = "0" + list_day_str;

		// HOUR_OF_DAY is the 24-hour clock, so 3 pm shows as "15".
		Integer list_hour = list_calendar.get(Calendar.HOUR_OF_DAY);
		String list_hour_str = list_hour.toString();
		if (list_hour_str.length() == 1)
			list_hour_str = "0" + list_hour_str;

		Integer list_minute = list_calendar.get(Calendar.MINUTE);
		String list_minute_str = list_minute.toString();
		if (list_minute_str.length() == 1)
			list_minute_str = "0" + list_minute_str;
		dates = list_year.toString() + "/" + list_month_str + "/" + list_day_str
				+ " " + list_hour_str + ":" + list_minute_str;

		return dates;
	}

	public List getRevisionList() {
		return revisionList;
	}

	public void setRevisionList(List revisionList) {
		this.revisionList = revisionList;
	}
}
