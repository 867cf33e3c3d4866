/*
 * Wraps a raw list of SolarLunar days and looks up a day by exact string match on its solar or
 * lunar date. It returns the matching date, the day itself or the day's schedule list. Each lookup
 * scans from the start of the list, and the first match wins.
 */
package kr.co.quadafen.mywork.schedule.model;

import java.util.Iterator;
import java.util.List;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class SolarLunarListSet extends BaseObject {

	private List solarLunarList = null;

	public List getSolarLunarList() {
		return solarLunarList;
	}

	public void setSolarLunarList(List solarLunarList) {
		this.solarLunarList = solarLunarList;
	}
	
	/**
	 * This is the only lookup that accepts an unset list. It returns "" in that case and also when
	 * no day has the given solar date.
	 */
	public String getLunarDate(String solarDate) {
		
		if (this.solarLunarList != null) {
			Iterator solarLunarIterator = this.solarLunarList.iterator();
			
			while (solarLunarIterator.hasNext()) {
				SolarLunar solarLunar = (SolarLunar)solarLunarIterator.next();
				if (solarLunar.getSolarDate().equals(solarDate)) {
					return solarLunar.getLunarDate();
				}
			}
		}
		
		return "";
	}
	
	public SolarLunar getSolarLunarBySolarDate(String solarDate) {
		
    	// This lookup throws NullPointerException when the list is unset, and it returns null when
    	// nothing matches.
    	Iterator solarLunarListIter = this.solarLunarList.listIterator();

    	while (solarLunarListIter.hasNext()) {
    		SolarLunar solarLunar = (SolarLunar) solarLunarListIter.next();
    		if (solarLunar.getSolarDate().equals(solarDate))
    			return solarLunar;
    	}
		return null;
	}  
	
	public SolarLunar getSolarLunarByLunarDate(String lunarDate) {
		
		Iterator solarLunarListIter = this.solarLunarList.listIterator();
		
		while (solarLunarListIter.hasNext()) {
			SolarLunar solarLunar = (SolarLunar) solarLunarListIter.next();
			if (solarLunar.getLunarDate().equals(lunarDate))
				return solarLunar;
		}
		return null;
	}
	
	public List getScheduleListOfDate(String solarDate) {

		Iterator solarLunarListIter = this.solarLunarList.listIterator();

		while (solarLunarListIter.hasNext()) {
			SolarLunar solarLunar = (SolarLunar) solarLunarListIter.next();
			// Null comes back both when no day matches and when the matching day has no schedule
			// list, so the two cases look the same to the caller.
			if (solarLunar.getSolarDate().equals(solarDate))
				return solarLunar.getScheduleList();
		}
		return null;
	}

}
