package kr.co.quadafen.mywork.schedule;

import static org.junit.Assert.*;

import java.util.List;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.schedule.model.Schedule;
import kr.co.quadafen.mywork.schedule.model.ScheduleSearchParameter;
import kr.co.quadafen.mywork.schedule.model.SolarLunar;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScheduleServiceTest {

	static final String KIM = "USERSCHEDTEST000000001";
	ScheduleService service;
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
		TestDb.update("DELETE FROM users WHERE no = ?", KIM);
		restoreMarks(firsts, lasts);
	}

	public static void restoreMarks(String firsts, String lasts) throws Exception {
		TestDb.update("UPDATE solar_lunar SET is_first = solar_date = ANY(string_to_array(?, ',')),"
				+ " is_last = solar_date = ANY(string_to_array(?, ','))", firsts, lasts);
	}

	Schedule schedule(String title) {
		Schedule s = new Schedule();
		s.setOwner(KIM);
		s.setCategory("work");
		s.setTitle(title);
		s.setFromDate("20100315");
		s.setToDate("20100315");
		return s;
	}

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
		assertNull(service.getScheduleByNo(one, "USERNOTLOGINNOTLOGIN01"));
		s.setTitle("meeting moved");
		assertEquals(1, service.updateSchedule(s));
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
		assertEquals("20100101", service.getLunarDateBySolarDate("2010-02-14").getLunarDate());
		assertEquals("20100101", service.getLunarDateBySolarDate("20100214").getLunarDate());
		assertEquals("20100214", service.getSolarDateByLunarDate("2010-01-01").getSolarDate());
		assertEquals("20100922", service.getSolarDateByLunarDate("20100815").getSolarDate());

		List range = service.getLunarDateBySolarDateRange("2010-02-13", "20100215");
		assertEquals(3, range.size());
		assertEquals("20091230", ((SolarLunar) range.get(0)).getLunarDate());
		range = service.getSolarLunarListByLularDateRange("20091230", "2010-01-02");
		assertEquals(3, range.size());
		assertEquals("20100213", ((SolarLunar) range.get(0)).getSolarDate());

		List all = service.getSolarLunarList();
		assertEquals(((Number) TestDb.queryOne("SELECT count(*) FROM solar_lunar")).intValue(), all.size());
		assertEquals("20091201", ((SolarLunar) all.get(0)).getSolarDate());
	}

	@Test
	public void markedMonthEndsAreRead() throws Exception {
		restoreMarks("", "");
		SolarLunar first = service.getLunarDateBySolarDate("20100214");
		assertEquals(1, service.setIsFirst(first));
		for (String d : new String[] { "20091215", "20100114", "20100213", "20100315", "20110103" }) {
			assertEquals(1, service.setIsLast(service.getLunarDateBySolarDate(d)));
		}
		assertEquals("20100214", TestDb.queryOne("SELECT solar_date FROM solar_lunar WHERE is_first"));

		SolarLunar last = service.getLastLunarDateOfMonth("2010-01");
		assertEquals("20100315", last.getSolarDate());
		assertEquals("20100130", last.getLunarDate());
		assertNull(service.getLastLunarDateOfMonth("201002"));

		List list = service.getLastLunarDateList("201001");
		assertEquals(3, list.size());
		assertEquals("20091215", ((SolarLunar) list.get(0)).getSolarDate());
		assertEquals("20100213", ((SolarLunar) list.get(2)).getSolarDate());
		assertEquals(1, service.getLastLunarDateList("201004").size());
		assertEquals("20110103", ((SolarLunar) service.getLastLunarDateList("201012").get(0)).getSolarDate());
	}

	@Test
	public void whereClauseIsBuiltForEverySeededDayOf2010() throws Exception {
		TestDb.update("UPDATE solar_lunar s SET is_last = EXISTS (SELECT 1 FROM solar_lunar n WHERE n.lunar_date LIKE '%01'"
				+ " AND n.solar_date = to_char(to_date(s.solar_date, 'YYYYMMDD') + 1, 'YYYYMMDD'))");
		String clause = ScheduleServiceBase.instance().getScheduleWhereClause(2010, 2, 14, KIM, "");
		assertTrue(clause.contains("from_date <= '20100214'"));
		assertTrue(clause.contains("from_date <= '20100101' and to_date >= '20100101' and repeat_type = 1 and is_lunar = 1"));

		java.util.Calendar c = java.util.Calendar.getInstance();
		c.clear();
		c.set(2010, 0, 1);
		for (; c.get(java.util.Calendar.YEAR) == 2010; c.add(java.util.Calendar.DATE, 1)) {
			int y = 2010, m = c.get(java.util.Calendar.MONTH) + 1, d = c.get(java.util.Calendar.DATE);
			assertEquals(1, service.getNumberOfScheduleOfDay(y, m, d, KIM, ""));
			assertNull(service.getScheduleOfDay(y, m, d, KIM, ""));
		}
	}
}
