/*
 * Checks the NLS date format read through SystemService, and that PostgreSQL's to_timestamp, given
 * that format, parses a sample timestamp which to_char prints back unchanged.
 */
package kr.co.quadafen.mywork.system;

import static org.junit.Assert.*;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.junit.Test;

public class SystemServiceTest {

	@Test
	public void nlsDateFormatIsSeededAndReadByPostgres() throws Exception {
		SystemService service = (SystemService) ServiceCallUtil.call(SystemService.class, 1);
		String format = service.getNlsDateFormat();
		assertEquals("YYYY-MM-DD HH24:MI:SS", format);
		assertEquals("2010-03-08 05:05:22", TestDb.queryOne(
				"SELECT to_char(to_timestamp('2010-03-08 05:05:22', ?), 'YYYY-MM-DD HH24:MI:SS')", format));
	}
}
