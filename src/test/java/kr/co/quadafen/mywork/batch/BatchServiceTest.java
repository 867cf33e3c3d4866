/*
 * Runs the four standalone programs in the same JVM by calling their main methods. It checks what
 * they leave behind through UserService logins and direct SQL. setUp takes its snapshot before
 * adding the two bat_ users, and tearDown deletes those users before restoring it, so only rows
 * present at setUp are written back. The SQL uses PostgreSQL features: json_object_agg,
 * json_each_text, the ::json cast and aggregate FILTER.
 */
package kr.co.quadafen.mywork.batch;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.schedule.ScheduleService;
import kr.co.quadafen.mywork.schedule.ScheduleServiceTest;
import kr.co.quadafen.mywork.standalone.renewUserPasswordForHashedOne;
import kr.co.quadafen.mywork.standalone.resetUserPasswordForPaddedHashedOne;
import kr.co.quadafen.mywork.standalone.setIsLastLunarDateOfMonth;
import kr.co.quadafen.mywork.standalone.testUserPasswordForPaddedHashedOne;
import kr.co.quadafen.mywork.user.UserService;
import kr.co.quadafen.mywork.user.exception.PasswordMismatchException;
import kr.co.quadafen.mywork.user.model.User;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs the four standalone programs; every user's password and the month marks are put back after. */
public class BatchServiceTest {

	/**
	 * Empty argument array handed to main when a program runs without arguments.
	 */
	static final String[] NONE = new String[0];
	UserService userService;
	String passwords, firsts, lasts;

	@Before
	public void setUp() throws Exception {
		userService = (UserService) ServiceCallUtil.call(UserService.class, 1);
		// Builds one JSON object text keyed by user number, so tearDown can write every password
		// back in a single UPDATE joined through json_each_text.
		passwords = (String) TestDb.queryOne("SELECT json_object_agg(no, password)::text FROM users");
		firsts = (String) TestDb.queryOne("SELECT coalesce(string_agg(solar_date, ','), '') FROM solar_lunar WHERE is_first");
		// coalesce turns the null that string_agg gives when no row is marked into an empty list
		// for restoreMarks.
		lasts = (String) TestDb.queryOne("SELECT coalesce(string_agg(solar_date, ','), '') FROM solar_lunar WHERE is_last");
		addUser("bat_kim", "kimpw");
		addUser("bat_lee", "leepw");
	}

	@After
	public void tearDown() throws Exception {
		TestDb.update("DELETE FROM users WHERE user_id LIKE 'bat\\_%'");
		TestDb.update("UPDATE users u SET password = j.value FROM json_each_text(?::json) j WHERE u.no = j.key", passwords);
		ScheduleServiceTest.restoreMarks(firsts, lasts);
	}

	void addUser(String id, String plainPassword) throws Exception {
		User user = new User();
		user.setUserId(id);
		user.setPassword(plainPassword);
		userService.addUser(user);
	}

	/**
	 * Captures what testUserPasswordForPaddedHashedOne prints for args, whichever test calls it.
	 * System.out is swapped for an autoflushing buffer and put back in finally, even if main
	 * throws. The text is split on LF or CRLF, and split drops trailing empty strings, so a final
	 * newline adds no line.
	 */
	static String[] printed(String[] args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			testUserPasswordForPaddedHashedOne.main(args);
		} finally {
			System.setOut(out);
		}
		return buf.toString().split("\r?\n");
	}

	@Test
	public void plainPasswordsAreHashed() throws Exception {
		renewUserPasswordForHashedOne.main(NONE);
		assertTrue(userService.login("bat_kim", "kimpw"));
		assertTrue(userService.login("bat_lee", "leepw"));
		// Only the row with that fixed number is checked here: its password stays null after the
		// program runs.
		assertNull(TestDb.queryOne("SELECT password FROM users WHERE no = 'USERNOTLOGINNOTLOGIN01'"));
	}

	@Test
	public void resetPasswordsAreThePrintedOnes() throws Exception {
		addUser("bat_long_user_id", "longpw"); // id and new password are longer than the 20 padded characters
		// the new password is newpasswd, or the programs' first argument
		for (String[] args : new String[][] { NONE, { "s3cret" } }) {
			resetUserPasswordForPaddedHashedOne.main(args);
			List users = userService.findUserList();
			String[] lines = printed(args);
			for (int i = 0; i < users.size(); i++) {
				assertTrue(userService.login(((User) users.get(i)).getUserId(), lines[i + 1]));
			}
		}
		// Login reports a wrong password by throwing PasswordMismatchException, so reaching fail
		// would mean kimpw still worked after the resets.
		try {
			userService.login("bat_kim", "kimpw");
			fail();
		} catch (PasswordMismatchException e) {
		}
	}

	@Test
	public void testProgramPrintsCountStringsAndDone() throws Exception {
		int count = ((Number) TestDb.queryOne("SELECT count(*) FROM users")).intValue();
		String[] lines = printed(NONE);
		// The expected shape is the header, one line per user, then done: with 5 users that is 7
		// lines, with done at index 6.
		assertEquals("aa:" + count, lines[0]);
		assertEquals(count + 2, lines.length);
		assertEquals("done", lines[count + 1]);
	}

	@Test
	public void lunarMonthsGetOneFirstAndOneLastDay() throws Exception {
		// Clears every mark first, so the counts below reflect only what setIsLastLunarDateOfMonth
		// writes.
		ScheduleServiceTest.restoreMarks("", "");
		setIsLastLunarDateOfMonth.main(NONE);
		ScheduleService scheduleService = (ScheduleService) ServiceCallUtil.call(ScheduleService.class, 1);
		assertEquals("20100315", scheduleService.getLastLunarDateOfMonth("201001").getSolarDate());
		// lunar 2009-11 .. 2010-11 lie wholly in the seed; 2009-10 has only its last day there, 2010-12 its first
		assertEquals(13, ((Number) TestDb.queryOne("SELECT count(*) FROM (SELECT substr(lunar_date, 1, 6) m,"
				+ " count(*) FILTER (WHERE is_first) f, count(*) FILTER (WHERE is_last) l FROM solar_lunar GROUP BY 1, yun) g"
				+ " WHERE m BETWEEN '200911' AND '201011' AND f = 1 AND l = 1")).intValue());
		// 14 is the 13 whole months plus one extra mark each way: 2010-12 adds a first day and
		// 2009-10 adds a last day.
		assertEquals(14L, TestDb.queryOne("SELECT count(*) FROM solar_lunar WHERE is_first"));
		assertEquals(14L, TestDb.queryOne("SELECT count(*) FROM solar_lunar WHERE is_last"));
	}
}
