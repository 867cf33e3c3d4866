/*
 * Bean for one calendar day: a solar date string, a lunar date string, the flags yun and isLast, a
 * ganji string, a schedule count and a schedule list. The year, month and day getters cut fixed
 * slices out of the date strings, so each string must hold at least eight characters laid out as a
 * four-digit year, a two-digit month and a two-digit day.
 */
package kr.co.quadafen.mywork.schedule.model;

import java.util.List;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class SolarLunar extends BaseObject {
	private String solarDate = "";
	private String lunarDate = "";
	private boolean yun = false;
	private String ganji = "";
	private boolean isLast = false;
	private int scheduleNum = 0;
	private List scheduleList = null;
	public String getSolarDate() {
		return solarDate;
	}
	public void setSolarDate(String solarDate) {
		this.solarDate = solarDate;
	}
	public String getLunarDate() {
		return lunarDate;
	}
	public void setLunarDate(String lunarDate) {
		this.lunarDate = lunarDate;
	}
	public boolean isYun() {
		return yun;
	}
	public void setYun(boolean yun) {
		this.yun = yun;
	}
	public String getGanji() {
		return ganji;
	}
	public void setGanji(String ganji) {
		this.ganji = ganji;
	}
	
	public boolean isLast() {
		return isLast;
	}
	public void setLast(boolean isLast) {
		this.isLast = isLast;
	}
	
	/**
	 * The slices are [0,4), [4,6) and [6,8). A lunarDate of "20100315" gives year "2010", month
	 * "03" and day "15". The default empty string throws StringIndexOutOfBoundsException.
	 */
	public String getLunarYear() {
		return lunarDate.substring(0, 4);
	}
	
	public String getLunarMonth() {
		return lunarDate.substring(4, 6);
	}
	
	public String getLunarDay() {
		return lunarDate.substring(6, 8);
	}
	
	public String getSolarYear() {
		return solarDate.substring(0, 4);
	}
	
	public String getSolarMonth() {
		return solarDate.substring(4, 6);
	}
	
	public String getSolarDay() {
		return solarDate.substring(6, 8);
	}
	
	public int getScheduleNum() {
		return scheduleNum;
	}
	public void setScheduleNum(int scheduleNum) {
		this.scheduleNum = scheduleNum;
	}

	public List getScheduleList() {
		return scheduleList;
	}
	public void setScheduleList(List scheduleList) {
		this.scheduleList = scheduleList;
	}
	
}
