/*
 * Holds a raw list of LastSolarLunarOfLunarMonth entries and finds the SolarLunar stored for a
 * lunar year-month by scanning the list in order.
 */
package kr.co.quadafen.mywork.schedule.model;

import java.util.Iterator;
import java.util.List;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class LastSolarLunarOfLunarMonthListSet extends  BaseObject {

    private List lastSolarLunarOfLunarMonthList = null;

    public List getLastSolarLunarOfLunarMonthList() {
		return lastSolarLunarOfLunarMonthList;
	}

	public void setLastSolarLunarOfLunarMonthList(
			List lastSolarLunarOfLunarMonthList) {
		this.lastSolarLunarOfLunarMonthList = lastSolarLunarOfLunarMonthList;
	}

    /**
     * The first entry whose key equals the argument wins, and null comes back when none matches.
     * The list must be set first and must hold only LastSolarLunarOfLunarMonth objects, or the
     * scan throws NullPointerException or ClassCastException.
     */
    public SolarLunar getSolarLunarByLunarYearMonth(String lunarYearMonth) {

    	Iterator lastSolarLunarOfLunarMonthListIter = this.lastSolarLunarOfLunarMonthList.listIterator();

    	while (lastSolarLunarOfLunarMonthListIter.hasNext()) {
        	LastSolarLunarOfLunarMonth lastSolarLunarOfLunarMonth = (LastSolarLunarOfLunarMonth)lastSolarLunarOfLunarMonthListIter.next();
    		if (lastSolarLunarOfLunarMonth.getLunarYearMonth().equals(lunarYearMonth))
    			return lastSolarLunarOfLunarMonth.getSolarLunar();
		}

    	return null;
    }
}
