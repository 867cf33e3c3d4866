package kr.co.quadafen.util;

import java.util.Calendar;

/**
 * DateTool Class
 */
public class DateTool {

	/**
	 * @return 요일 번호 (1 일요일 ... 7 토요일, Calendar.DAY_OF_WEEK)
	 */
	public static int weekDayOfDate(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// clear() drops the current time; Calendar months are 0-based, hence month - 1.
		calendar.clear();
		calendar.set(year, month - 1, day);
		return calendar.get(Calendar.DAY_OF_WEEK);
	}
}
