/*
 * Value object that pairs a lunar year-month key string with one SolarLunar day.
 * LastSolarLunarOfLunarMonthListSet searches lists of these objects by that key.
 */
package kr.co.quadafen.mywork.schedule.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class LastSolarLunarOfLunarMonth extends BaseObject {

	private String lunarYearMonth = "";
	private SolarLunar solarLunar = null;
	public String getLunarYearMonth() {
		return lunarYearMonth;
	}
	public void setLunarYearMonth(String lunarYearMonth) {
		this.lunarYearMonth = lunarYearMonth;
	}
	public SolarLunar getSolarLunar() {
		return solarLunar;
	}
	public void setSolarLunar(SolarLunar solarLunar) {
		this.solarLunar = solarLunar;
	}
}
