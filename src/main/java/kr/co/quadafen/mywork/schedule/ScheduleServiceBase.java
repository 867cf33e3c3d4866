/*
 * Runs schedule and solar/lunar calendar queries through one iBATIS SqlMapClient. Most methods
 * pass one named mapped statement a single value, the model object, or a HashMap of named
 * parameters, and return its result. getScheduleWhereClause builds an SQL condition for one solar
 * day: it first calls this class's own lookups to find that day's lunar date and the last day of
 * its lunar month, then ORs one condition for each repeat type. The two day-based methods that
 * take year, month and day pass that text to their mapped statements. getLastLunarDateList
 * computes the neighbouring yyyyMM values before it queries.
 */
package kr.co.quadafen.mywork.schedule;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.quadafen.mywork.schedule.model.Schedule;
import kr.co.quadafen.mywork.schedule.model.ScheduleSearchParameter;
import kr.co.quadafen.mywork.schedule.model.SolarLunar;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;
import kr.co.quadafen.util.DateTool;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * business layer interface인 ScheduleService의 구현체
 */
public class ScheduleServiceBase implements ScheduleService {

	/**
	 * Bound to the runtime class, so a subclass logs under its own name.
	 */
	private Log log = LogFactory.getLog(this.getClass());
	
	/** DATABASE에 접속하기 위한 handler */
	private SqlMapClient sqlMap;

	public ScheduleServiceBase() {
		super();
		// Fetched once per instance; every query method below goes through this field.
		this.sqlMap = SqlMapConfig.getSqlMapInstance();
	}

	/**
	 * sqlMap을 반환한다.
	 * 
	 * @return SqlMapClient
	 */
	public SqlMapClient getSqlMap() {
		return sqlMap;
	}
	
	/**
	 * 이 클래스의 새 객체를 반환한다.
	 * 
	 * @return ScheduleServiceBase
	 */
	public static ScheduleServiceBase instance() {
		// Creates a new object on each call; nothing is shared between callers.
		return new ScheduleServiceBase();
	}


	/**
	 * 양력일의 기간으로 음력일을 가져온다.(condition : 2009-04-27이나 20090427로)
	 */
	public List getLunarDateBySolarDateRange(String fromDate, String toDate) throws SQLException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fromDate", fromDate);
		map.put("toDate", toDate);
		return this.sqlMap.queryForList("Schedule.getLunarDateBySolarDateRange", map);
	}

	/**
	 * 양력일로부터 해당 음력일을 조회.(condition : 2009-04-27이나 20090427로)
	 */
	public SolarLunar getLunarDateBySolarDate(String solarDate) throws SQLException {
		// Returns null when the statement finds no row; getScheduleWhereClause reads the result
		// without a null check.
		return (SolarLunar) this.sqlMap.queryForObject("Schedule.getLunarDateBySolarDate", solarDate);
	}

	/**
	 * 주어진 음력월의 마지막 음력일 정보을 조회.(condition : 200904이나 2009-04로)
	 */
	public SolarLunar getLastLunarDateOfMonth(String lunarYearMonth) throws SQLException {
		return (SolarLunar) this.sqlMap.queryForObject("Schedule.getLastLunarDateOfMonth", lunarYearMonth);
	}
	
	/**
	 * 주어진 양력월의 바로 전, 당월, 바로 이후의 음력일 정보을 List로 조회.(condition : 200904로)
	 */
	public List getLastLunarDateList(String solarYearMonth) throws SQLException {
		// solarYearMonth must be exactly six digits, yyyyMM: substring(4, 6) is taken as the
		// month, and parseInt of a dashed form throws NumberFormatException.
		String solarYearMonthPre = "";
		String solarYearMonthAfter = "";
		// January: the year rolls back, so "200901" gives "200812" and "200902".
		if(Integer.parseInt(solarYearMonth.substring(4, 6))==1){
			int solarYearPre_int = Integer.parseInt(solarYearMonth.substring(0, 4))-1;
			solarYearMonthPre = solarYearPre_int+"12";
			solarYearMonthAfter = (Integer.parseInt(solarYearMonth)+1)+"";
		}else if(Integer.parseInt(solarYearMonth.substring(4, 6))==12){
			int solarYearAfter_int = Integer.parseInt(solarYearMonth.substring(0, 4))+1;
			solarYearMonthAfter = solarYearAfter_int+"01";
			solarYearMonthPre = (Integer.parseInt(solarYearMonth)-1)+"";
		}else{
			// Other months can't cross a year, so adding or subtracting 1 is enough: "200904"
			// gives "200903" and "200905".
			int solarYearMonthPre_int = Integer.parseInt(solarYearMonth)-1;
			solarYearMonthPre = solarYearMonthPre_int+"";
			int solarYearMonthAfter_int = Integer.parseInt(solarYearMonth)+1;
			solarYearMonthAfter = solarYearMonthAfter_int+"";
		}		
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("solarYearMonthPre", solarYearMonthPre);
		map.put("solarYearMonth", solarYearMonth);
		map.put("solarYearMonthAfter", solarYearMonthAfter);
		return this.sqlMap.queryForList("Schedule.getLastLunarDateList", map);
	}

	/**
	 * 음력일로부터 해당 양력일을 조회.(condition : 2009-04-27이나 20090427로)
	 */
	public SolarLunar getSolarDateByLunarDate(String lunarDate) throws SQLException {
		return (SolarLunar) this.sqlMap.queryForObject("Schedule.getSolarDateByLunarDate", lunarDate);
	}

	/**
	 * 주어진 년.월.일(음력/양력) 에 해당하여 스케줄이 몇개 등록되어 있는지를 갯수를 리턴.(condition : 현재년,현재월,현재일로만)
	 */
	public int getNumberOfScheduleOfDay(int year, int month, int day, String userNo, String category) throws SQLException {
		// Calls getScheduleWhereClause, which runs three lookups against the calendar table before
		// this count runs.
		String whereClause = getScheduleWhereClause(year, month, day, userNo, category);  
		String final_query = "SELECT count(*) FROM schedule where"+whereClause;
		log.info("final_query:"+final_query);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("whereClause", whereClause);
		map.put("category", category);
		// The mapped statement must return a single Integer, which intValue unboxes.
		return ((Integer) this.sqlMap.queryForObject("Schedule.getNumberOfScheduleOfDay", map)).intValue();
	}
	
	/**
	 * 주어진 년.월.일(음력/양력) 에 해당하는 스케줄 데이타를 조회.(condition : 현재년,현재월,현재일로만)
	 */
	public List getScheduleOfDay(int year, int month, int day, String userNo, String category) throws SQLException {
		String whereClause = getScheduleWhereClause(year, month, day, userNo, category);  
		String final_query = "SELECT * FROM schedule where"+whereClause;
		log.info("final_query:"+final_query);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("whereClause", whereClause);
		map.put("category", category);
		// Same map keys as the count above; the overload below uses a different statement and
		// builds no where clause.
		return this.sqlMap.queryForList("Schedule.getScheduleOfDayByWhereClause", map);
	}
	
	/**
	 * 주어진 년.월.일(음력/양력) 에 해당하는 스케줄 데이타를 조회.(condition : 현재년,현재월,현재일로만)
	 */
	public List getScheduleOfDay(ScheduleSearchParameter scheduleSearchParameter) throws SQLException {
		return this.sqlMap.queryForList("Schedule.getScheduleOfDay", scheduleSearchParameter);
	}
	
	
	/**
	 * 주어진 날짜의 스케줄 조회용 where 절을 만든다.
	 */
	public String getScheduleWhereClause(int year, int month, int day, String userNo, String category) throws SQLException {
		String month_string = "";
		// Pads to two digits so that target_date has a fixed width of eight characters, and the
		// SQL string comparisons against yyyyMMdd columns then follow date order.
		if(month < 10){
			month_string = "0"+month;	
		}else{
			month_string = month+"";
		}
		
		String day_string = "";
		if(day < 10){
			day_string = "0"+day;
		}else{
			day_string = day+"";
		}		
		// For 2009, 4, 7 this gives "20090407".
		String target_date = year+""+month_string+""+day_string;
		String target_year = year+"";
		String target_month = month_string;
		String target_day = day_string;
		// Only used by the weekly branch, where it is compared with from_week and to_week.
		int target_week = DateTool.weekDayOfDate(year, month, day);
		
		// The calendar table must hold a row for this solar date, since the next lines read the
		// result directly.
		SolarLunar solarLunar = this.getLunarDateBySolarDate(target_year+target_month+target_day);		
		String lunar_year = solarLunar.getLunarYear();
		String lunar_month = solarLunar.getLunarMonth();
		String lunar_day = solarLunar.getLunarDay();
		
		// The lunar year and month strings joined as stored; the result gives the last lunar day
		// of that month.
		String lunarYearMonth = lunar_year+""+lunar_month;
		SolarLunar lastSolarLunar = this.getLastLunarDateOfMonth(lunarYearMonth);
		lastSolarLunar.getLunarDate();
		String last_lunar_date_year = lastSolarLunar.getLunarYear();
		String last_lunar_date_month = lastSolarLunar.getLunarMonth();
		// last_lunar_date_day caps the from-day in the lunar monthly branch.
		String last_lunar_date_day = lastSolarLunar.getLunarDay();
		
		SolarLunar lastSolar = this.getSolarDateByLunarDate(last_lunar_date_year+last_lunar_date_month+last_lunar_date_day);
		lastSolar.getSolarDate();
		
		SolarLunar firstSolar = this.getSolarDateByLunarDate(last_lunar_date_year+last_lunar_date_month+"01");
		firstSolar.getSolarDate();

		// The lunar branches test these values, but every repeat window is still checked against
		// the solar target_date.
		String target_date_lunar = lunar_year+""+lunar_month+""+lunar_day;
		String target_year_lunar = lunar_year;
		String target_month_lunar = lunar_month;
		String target_day_lunar = lunar_day;
		
		/* 등록일자로 한번 존재 하는 일정 */
		String query_none = "from_date <= '"+target_date+"' and to_date >= '"+target_date+"' and repeat_type = 1 and is_lunar = 0";
		// One-time entries (repeat_type 1) match when the target lies within from_date and to_date
		// inclusive; the solar branch compares the solar date and the lunar branch compares the
		// lunar date.
		String query_none_lunar = "from_date <= '"+target_date_lunar+"' and to_date >= '"+target_date_lunar+"' and repeat_type = 1 and is_lunar = 1";
	      
		/* 매일 반복되는 일정 */
		String query_daily = "repeat_from_date <= '"+target_date+"' and repeat_end_date >= '"+target_date+"' and repeat_type = 2";
	       
		/* 매주 반복되는 일정 */
		String query_weekly = "(repeat_from_date <= '"+target_date+"' and repeat_end_date >= '"+target_date+"') and ((from_week <= "+target_week+" and to_week >= "+target_week+") or (from_week > to_week and (from_week <= "+target_week+" or to_week >= "+target_week+")) or (from_week = to_week and (from_time > to_time))) and repeat_type = 3";
	      
		/* 매달 반복되는 일정 */
		String query_monthly = "(repeat_from_date <= '"+target_date+"' and repeat_end_date >= '"+target_date+"') and ((substr(from_date, 7, 2) <= '"+target_day+"' and substr(to_date, 7, 2) >= '"+target_day+"') or (substr(from_date, 7, 2) > substr(to_date, 7, 2) and (substr(from_date, 7, 2) <= '"+target_day+"' or substr(to_date, 7, 2) >= '"+target_day+"'))) and repeat_type = 4 and is_lunar = 0";
		// In a lunar month shorter than the schedule's from day, least() moves that day to the month's
		// last day (last_lunar_date_day).
		String query_monthly_lunar = "(repeat_from_date <= '"+target_date+"' and repeat_end_date >= '"+target_date+"') and ((least(substr(from_date, 7, 2), '"+last_lunar_date_day+"') <= '"+target_day_lunar+"' and substr(to_date, 7, 2) >= '"+target_day_lunar+"') or (substr(from_date, 7, 2) > substr(to_date, 7, 2) and (least(substr(from_date, 7, 2), '"+last_lunar_date_day+"') <= '"+target_day_lunar+"' or substr(to_date, 7, 2) >= '"+target_day_lunar+"'))) and repeat_type = 4 and is_lunar = 1";
		
		/* 매년 반복되는 일정 */
		String query_yearly = "(repeat_from_date <= '"+target_date+"' and repeat_end_date >= '"+target_date+"') and ((substr(from_date, 5, 4) <= '"+target_month+""+target_day+"' and substr(to_date, 5, 4) >= '"+target_month+""+target_day+"' and from_date <= to_date) or (substr(from_date, 5, 4) > substr(to_date, 5, 4) and (substr(from_date, 5, 4) <= '"+target_month+""+target_day+"' or substr(to_date, 5, 4) >= '"+target_month+""+target_day+"'))) and repeat_type = 5 and is_lunar = 0";
		// substr(x, 5, 4) takes MMdd from yyyyMMdd. In the wrapping case, from 1230 to 0102
		// matches 1231 and 0101 but not 0105. The non-wrapping case also needs from_date <=
		// to_date.
		String query_yearly_lunar = "(repeat_from_date <= '"+target_date+"' and repeat_end_date >= '"+target_date+"') and ((substr(from_date, 5, 4) <= '"+target_month_lunar+""+target_day_lunar+"' and substr(to_date, 5, 4) >= '"+target_month_lunar+""+target_day_lunar+"' and from_date <= to_date) or (substr(from_date, 5, 4) > substr(to_date, 5, 4) and (substr(from_date, 5, 4) <= '"+target_month_lunar+""+target_day_lunar+"' or substr(to_date, 5, 4) >= '"+target_month_lunar+""+target_day_lunar+"'))) and repeat_type = 5 and is_lunar = 1";
		
	      
		// In the weekly branch, from_week 5 and to_week 1 with target 6 fail the plain range test
		// but pass the wrap test, since 5 <= 6. from_week = to_week with from_time > to_time
		// matches any weekday. In the monthly branch, from day 28 to day 03 matches days 30 and
		// 02, not 15. The outer parentheses make the owner test apply to all eight branches. The
		// leading space lets callers append the clause directly after "where".
		String final_query = " (("+query_none+") or ("+query_none_lunar+") or ("+query_daily+") or ("+query_weekly+") or ("+query_monthly+") or ("+query_monthly_lunar+") or ("+query_yearly+") or ("+query_yearly_lunar+")) and owner = '"+userNo+"'";			
		log.info("final_query:"+final_query);
		// Callers put this text into the parameter map under whereClause.
		return final_query;
	}
	
	/**
	 * 양력/음력 테이블 전체 데이타를 조회.
	 */
	public List getSolarLunarList() throws SQLException {
		// Uses the overload with no parameter object.
		return this.sqlMap.queryForList("Schedule.getSolarLunarList");
	}
	
	/**
	 * 주어진 음력 일의 날짜의 양력일 리스트 조회.(condition : 양력일)
	 */
	public List getSolarLunarListByLularDateRange(String fromDate, String toDate) throws SQLException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fromDate", fromDate);
		map.put("toDate", toDate);
		return this.sqlMap.queryForList("Schedule.getSolarLunarListByLularDateRange", map);
	}
	
	/**
	 * 양력 테이블에 음력 월의 정보(is first or is last)를 설정한다.
	 */
	public int setIsFirst(SolarLunar solarLunar) throws SQLException {
		// Returns the number of rows the update changed.
		return this.sqlMap.update("Schedule.setIsFirst", solarLunar);
	}
	
	/**
	 * 양력 테이블에 음력 월의 정보(is first or is last)를 설정한다.
	 */
	public int setIsLast(SolarLunar solarLunar) throws SQLException {
		return this.sqlMap.update("Schedule.setIsLast", solarLunar);
	}
	
	/**
	 * 스케줄 정보를 등록한다.
	 * @param schedule
	 */
	public String addSchedule(Schedule schedule) throws SQLException {
		// Returns the key the insert statement produces, cast to String, or null if it produces
		// none.
		return (String) this.sqlMap.insert("Schedule.addSchedule", schedule);
	}	
	
	/**
	 * 스케줄 번호에 해당 하는 일정정보를 가져온다.
	 * @param scheduleNo
	 */
	public Schedule getScheduleByNo(String scheduleNo, String userNo) throws SQLException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("scheduleNo", scheduleNo);
		map.put("userNo", userNo);
		// Both values go to the statement under these keys.
		return (Schedule) this.sqlMap.queryForObject("Schedule.getScheduleByNo", map);
	}	
	
	/**
	 * 일정 정보를 수정한다.
	 * @param schedule
	 */
	public int updateSchedule(Schedule schedule) throws SQLException {
		return this.sqlMap.update("Schedule.updateSchedule", schedule);
	}
	
	/**
	 * 일정 정보를 삭제한다.
	 * @param schedule
	 */
	public int deleteSchedule(Schedule schedule) throws SQLException {
		// Returns the number of rows deleted.
		return this.sqlMap.delete("Schedule.deleteSchedule", schedule);
	}
}
