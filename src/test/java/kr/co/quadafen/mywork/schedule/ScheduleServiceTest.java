/*
 * Exercises ScheduleService against the test database: saving, reading, updating and deleting
 * schedules, converting between solar and lunar dates, reading marked lunar month ends, and
 * finding which one-off, repeating and lunar schedules fall on a given day. Each test runs with
 * user KIM inserted in setUp. tearDown deletes KIM and LEE and rewrites the solar_lunar month-end
 * flags from the lists saved in setUp, so tests that change the marks leave the table as they
 * found it.
 */
package kr.co.quadafen.mywork.schedule;

import static org.junit.Assert.*;

import java.util.List;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.batch.BatchService;
import kr.co.quadafen.mywork.schedule.model.Schedule;
import kr.co.quadafen.mywork.schedule.model.ScheduleSearchParameter;
import kr.co.quadafen.mywork.schedule.model.SolarLunar;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScheduleServiceTest {

	/**
	 * User numbers are 22 characters long, the same length the service gives new schedule numbers.
	 * LEE is only inserted by the repeating-schedule test; deleting it when absent affects no
	 * rows.
	 */
	static final String KIM = "USERSCHEDTEST000000001", LEE = "USERSCHEDTEST000000002";
	ScheduleService service;
	/**
	 * Comma-joined solar dates of the rows flagged is_first and is_last when the test started, or
	 * empty strings when no row is flagged.
	 */
	String firsts, lasts;

	/** Keeps the month-end marks found, to put them back after the test. */
	@Before
	public void setUp() throws Exception {
		service = (ScheduleService) ServiceCallUtil.call(ScheduleService.class, 1);
		TestDb.update("INSERT INTO users (no, user_id, user_name) VALUES (?, 'schkim', 'kim')", KIM);
		firsts = (String) TestDb.queryOne("SELECT coalesce(string_agg(solar_date, ','), '') FROM solar_lunar WHERE is_first");
		lasts = (String) TestDb.queryOne("SELECT coalesce(string_agg(solar_date, ','), '') FROM solar_lunar WHERE is_last");
	}

	@After
	public void tearDown() throws Exception {
		TestDb.update("DELETE FROM users WHERE no IN (?, ?)", KIM, LEE);
		restoreMarks(firsts, lasts);
	}

	public static void restoreMarks(String firsts, String lasts) throws Exception {
		// Rewrites both flags on every row, setting each one to whether the row's solar date is in
		// the given comma-separated list, so marks added during a test and absent from the list
		// are cleared.
		TestDb.update("UPDATE solar_lunar SET is_first = solar_date = ANY(string_to_array(?, ',')),"
				+ " is_last = solar_date = ANY(string_to_array(?, ','))", firsts, lasts);
	}

	/**
	 * A one-day work schedule of KIM on 2010-03-15, the day that the search parameters from day()
	 * look at.
	 */
	Schedule schedule(String title) {
		Schedule s = new Schedule();
		s.setOwner(KIM);
		s.setCategory("work");
		s.setTitle(title);
		s.setFromDate("20100315");
		s.setToDate("20100315");
		return s;
	}

	/**
	 * An empty category matches schedules of any category: the first test finds its work schedule
	 * with "" but not with "home".
	 */
	ScheduleSearchParameter day(String category) {
		ScheduleSearchParameter p = new ScheduleSearchParameter();
		p.setYear(2010);
		p.setMonth(3);
		p.setDay(15);
		p.setUserNo(KIM);
		p.setCategory(category);
		return p;
	}

	@Test
	public void kimKeepsSchedulesOfADay() throws Exception {
		String one = service.addSchedule(schedule("meeting"));
		String two = service.addSchedule(schedule("lunch"));
		assertEquals(22, one.length());

		Schedule s = service.getScheduleByNo(one, KIM);
		assertEquals("meeting", s.getTitle());
		// Reading by number also checks the owner, so another user's number gets null instead of
		// the schedule.
		assertNull(service.getScheduleByNo(one, "USERNOTLOGINNOTLOGIN01"));
		s.setTitle("meeting moved");
		assertEquals(1, service.updateSchedule(s));
		// Reuses the fetched object with the second number, so the delete removes "lunch" and
		// leaves the moved meeting.
		s.setNo(two);
		assertEquals(1, service.deleteSchedule(s));

		List list = service.getScheduleOfDay(day(""));
		assertEquals(1, list.size());
		assertEquals("meeting moved", ((Schedule) list.get(0)).getTitle());
		assertEquals(0, service.getScheduleOfDay(day("home")).size());
		ScheduleSearchParameter next = day("");
		next.setDay(16);
		assertEquals(0, service.getScheduleOfDay(next).size());
	}

	@Test
	public void datesConvertBothWays() throws Exception {
		// Dates are accepted with or without dashes; in the seeded table lunar new year 2010 is
		// solar 2010-02-14.
		assertEquals("20100101", service.getLunarDateBySolarDate("2010-02-14").getLunarDate());
		assertEquals("20100101", service.getLunarDateBySolarDate("20100214").getLunarDate());
		assertEquals("20100214", service.getSolarDateByLunarDate("2010-01-01").getSolarDate());
		assertEquals("20100922", service.getSolarDateByLunarDate("20100815").getSolarDate());

		// Ranges include both ends: solar 02-13 to 02-15 gives three rows, and the first is lunar
		// 2009-12-30, the day before lunar new year.
		List range = service.getLunarDateBySolarDateRange("2010-02-13", "20100215");
		assertEquals(3, range.size());
		assertEquals("20091230", ((SolarLunar) range.get(0)).getLunarDate());
		range = service.getSolarLunarListByLularDateRange("20091230", "2010-01-02");
		assertEquals(3, range.size());
		assertEquals("20100213", ((SolarLunar) range.get(0)).getSolarDate());

		// The full list holds as many entries as solar_lunar has rows and starts with 2009-12-01.
		List all = service.getSolarLunarList();
		assertEquals(((Number) TestDb.queryOne("SELECT count(*) FROM solar_lunar")).intValue(), all.size());
		assertEquals("20091201", ((SolarLunar) all.get(0)).getSolarDate());
	}

	@Test
	public void markedMonthEndsAreRead() throws Exception {
		// Clears all marks first, so only the ones set below are present and the is_first query
		// finds the single row of 2010-02-14.
		restoreMarks("", "");
		SolarLunar first = service.getLunarDateBySolarDate("20100214");
		assertEquals(1, service.setIsFirst(first));
		for (String d : new String[] { "20091215", "20100114", "20100213", "20100315", "20110103" }) {
			assertEquals(1, service.setIsLast(service.getLunarDateBySolarDate(d)));
		}
		assertEquals("20100214", TestDb.queryOne("SELECT solar_date FROM solar_lunar WHERE is_first"));

		// Solar 2010-03-15 is lunar 2010-01-30, so it is the marked end of lunar month 2010-01.
		// None of the five marked days falls in lunar month 2010-02, hence null for "201002".
		SolarLunar last = service.getLastLunarDateOfMonth("2010-01");
		assertEquals("20100315", last.getSolarDate());
		assertEquals("20100130", last.getLunarDate());
		assertNull(service.getLastLunarDateOfMonth("201002"));

		// For 201001 the marks of 2009-12-15, 2010-01-14 and 2010-02-13 come back in solar order,
		// and 2010-03-15 is not among them. For 201004 one mark comes back, and for 201012 the
		// first is 2011-01-03.
		List list = service.getLastLunarDateList("201001");
		assertEquals(3, list.size());
		assertEquals("20091215", ((SolarLunar) list.get(0)).getSolarDate());
		assertEquals("20100213", ((SolarLunar) list.get(2)).getSolarDate());
		assertEquals(1, service.getLastLunarDateList("201004").size());
		assertEquals("20110103", ((SolarLunar) service.getLastLunarDateList("201012").get(0)).getSolarDate());
	}

	@Test
	public void whereClauseIsBuiltForEverySeededDayOf2010() throws Exception {
		// Marks as last every day whose next solar day has a lunar date ending in 01, that is, the
		// last day of each lunar month, so every seeded lunar month has its end mark before
		// clauses are built.
		TestDb.update("UPDATE solar_lunar s SET is_last = EXISTS (SELECT 1 FROM solar_lunar n WHERE n.lunar_date LIKE '%01'"
				+ " AND n.solar_date = to_char(to_date(s.solar_date, 'YYYYMMDD') + 1, 'YYYYMMDD'))");
		// For solar 2010-02-14 the clause holds the plain date condition. It also holds a
		// condition for one-off lunar schedules (repeat_type 1, the type the last test's rows use
		// for single events) on lunar 2010-01-01, the lunar date of that day.
		String clause = ScheduleServiceBase.instance().getScheduleWhereClause(2010, 2, 14, KIM, "");
		assertTrue(clause.contains("from_date <= '20100214'"));
		assertTrue(clause.contains("from_date <= '20100101' and to_date >= '20100101' and repeat_type = 1 and is_lunar = 1"));

		java.util.Calendar c = java.util.Calendar.getInstance();
		// clear() zeroes the time fields so that adding one day at a time stays on midnight;
		// Calendar months start at 0, hence the + 1 below.
		c.clear();
		c.set(2010, 0, 1);
		for (; c.get(java.util.Calendar.YEAR) == 2010; c.add(java.util.Calendar.DATE, 1)) {
			int y = 2010, m = c.get(java.util.Calendar.MONTH) + 1, d = c.get(java.util.Calendar.DATE);
			// KIM has no schedules here, so every day of 2010 must give zero, and a clause that
			// fails as SQL on any day throws out of the test.
			assertEquals(0, service.getNumberOfScheduleOfDay(y, m, d, KIM, ""));
			assertEquals(0, service.getScheduleOfDay(y, m, d, KIM, "").size());
		}
	}

	/** 2010-05-05 is a Wednesday (week day 4), lunar 2010-03-22; kim's titles starting "on" fall on it. */
	@Test
	public void repeatingAndLunarSchedulesFallOnTheirDays() throws Exception {
		((BatchService) ServiceCallUtil.call(BatchService.class, 1)).setIsLastLunar();
		// LEE owns the "lee" row, which lies on 2010-05-05 but must not be counted for KIM.
		TestDb.update("INSERT INTO users (no, user_id, user_name) VALUES (?, 'schlee', 'lee')", LEE);
		// Each row is split on commas into the fields named here, and empty repeat dates stay
		// empty strings. Titles beginning with "on " must fall on 2010-05-05. For example, "on
		// monthly lunar" covers lunar days 20 to 23 and so includes 03-22, while "weekly Thu-Fri"
		// covers week days 5 and 6 and misses the Wednesday.
		String[] rows = { // title, repeat type, lunar, from, to, repeat from, repeat end, from week, to week
				"on once,1,0,20100504,20100506,,,0,0", "once 6th,1,0,20100506,20100506,,,0,0", "on once lunar,1,1,20100322,20100322,,,0,0",
				"on daily,2,0,20100501,20100501,20100501,20100531,0,0", "on weekly,3,0,20100505,20100505,20100101,20101231,4,4",
				"weekly Thu-Fri,3,0,20100506,20100507,20100101,20101231,5,6", "on monthly,4,0,20100105,20100105,20100101,20101231,0,0",
				"on monthly lunar,4,1,20100120,20100123,20100101,20101231,0,0", "monthly 6th,4,0,20100106,20100106,20100101,20101231,0,0",
				"on yearly,5,0,20090505,20090505,20100101,20101231,0,0", "on yearly lunar,5,1,20090322,20090322,20100101,20101231,0,0",
				"yearly 4th,5,0,20090504,20090504,20100101,20101231,0,0", "lee,1,0,20100505,20100505,,,0,0",
				"lunar 30th,4,1,20100130,20100130,20100101,20101231,0,0", "year end,5,0,20091230,20100102,20091230,20111231,0,0" };
		// Sorted sets make the comparison of expected and returned titles independent of order.
		java.util.Set<String> on = new java.util.TreeSet<String>(), titles = new java.util.TreeSet<String>();
		String sixth = null;
		for (String row : rows) {
			String[] f = row.split(",");
			Schedule s = schedule(f[0]);
			s.setOwner(f[0].equals("lee") ? LEE : KIM);
			// Only "on daily" is in the home category, so filtering by "home" on 2010-05-05 must
			// return it alone.
			s.setCategory(f[0].equals("on daily") ? "home" : "work");
			s.setRepeatType(Integer.parseInt(f[1]));
			s.setIsLunar(Integer.parseInt(f[2]));
			s.setFromDate(f[3]);
			s.setToDate(f[4]);
			s.setRepeatFromDate(f[5]);
			s.setRepeatEndDate(f[6]);
			s.setFromWeek(Integer.parseInt(f[7]));
			s.setToWeek(Integer.parseInt(f[8]));
			String no = service.addSchedule(s);
			// Keeps the number of "once 6th" for the update at the end.
			sixth = f[0].equals("once 6th") ? no : sixth;
			if (f[0].startsWith("on ")) {
				on.add(f[0]);
			}
		}
		// Eight titles start with "on ", so eight schedules are expected for KIM that day.
		assertEquals(on.size(), service.getNumberOfScheduleOfDay(2010, 5, 5, KIM, ""));
		for (Object s : service.getScheduleOfDay(2010, 5, 5, KIM, "")) {
			titles.add(((Schedule) s).getTitle());
		}
		assertEquals(on, titles);
		assertEquals(1, service.getNumberOfScheduleOfDay(2010, 5, 5, KIM, "home"));
		assertEquals("on daily", ((Schedule) service.getScheduleOfDay(2010, 5, 5, KIM, "home").get(0)).getTitle());
		// Nothing falls on 2009-12-20: the repeats start in 2010 and "year end" begins on Dec 30.
		assertEquals(0, service.getNumberOfScheduleOfDay(2009, 12, 20, KIM, ""));
		assertEquals(0, service.getScheduleOfDay(2009, 12, 20, KIM, "").size());
		// 2010-06-11, a Friday, is lunar 2010-04-29, the end of a 29-day month: "lunar 30th" falls on it
		assertEquals(2, service.getNumberOfScheduleOfDay(2010, 6, 11, KIM, ""));
		// "year end" runs from Dec 30 to Jan 2 each year: on 2011-01-01, not on 2011-01-03
		assertEquals("year end", ((Schedule) service.getScheduleOfDay(2011, 1, 1, KIM, "").get(0)).getTitle());
		assertEquals(0, service.getNumberOfScheduleOfDay(2011, 1, 3, KIM, ""));

		Schedule s = service.getScheduleByNo(sixth, KIM);
		// Makes "once 6th" a daily repeat limited to 2010-05-05, which adds it to that day's
		// count.
		s.setRepeatType(2);
		s.setRepeatFromDate("20100505");
		s.setRepeatEndDate("20100505");
		assertEquals(1, service.updateSchedule(s));
		assertEquals(on.size() + 1, service.getNumberOfScheduleOfDay(2010, 5, 5, KIM, ""));
		// On 2010-05-06 the five are "on once", "weekly Thu-Fri", "monthly 6th", "on daily" and
		// "on monthly lunar". "once 6th" no longer counts there, because its repeat now ends on
		// the 5th.
		assertEquals(5, service.getNumberOfScheduleOfDay(2010, 5, 6, KIM, ""));
	}
}
