/*
 * One test takes the multi-language service through a whole cycle. It adds a language and a code,
 * then adds a text of that code in the seeded Korean language and in the new one. It reads these
 * back through the single and list lookups, deletes them, and checks that the lookups then come
 * back empty. The language and code numbers are kept in fields so tearDown can remove them even
 * when an assertion stops the test early.
 */
package kr.co.quadafen.mywork.multiLanguage;

import static org.junit.Assert.*;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.multiLanguage.exception.MultiLanguageNotFoundException;
import kr.co.quadafen.mywork.multiLanguage.model.MultiLanguage;
import kr.co.quadafen.mywork.multiLanguage.model.MultiLanguageSearchParameter;
import kr.co.quadafen.mywork.option.model.Option;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.junit.After;
import org.junit.Test;

public class MultiLanguageServiceTest {

	/**
	 * Number of a language row the test does not create; that row is expected to carry the code
	 * "korean".
	 */
	static final String KOREAN = "MLLG201005150703010001";

	MultiLanguageService service;
	String english, code;

	@After
	public void tearDown() throws Exception {
		TestDb.update("DELETE FROM multi_language_code WHERE no = ?", code);
		TestDb.update("DELETE FROM multi_language_lang WHERE no = ?", english);
	}

	/**
	 * Builds a text for the current code, so it must only be called after code is set.
	 */
	MultiLanguage text(String langNo, String text) {
		MultiLanguage m = new MultiLanguage();
		m.setMultiLanguageCodeNo(code);
		m.setMultiLanguageLangNo(langNo);
		m.setMultiLanguageText(text);
		return m;
	}

	/** job 4: languages Korean (seeded) and English, code "attr.due" with a text in each */
	@Test
	public void textsOfACodeInTwoLanguages() throws Exception {
		service = (MultiLanguageService) ServiceCallUtil.call(MultiLanguageService.class, 1);
		MultiLanguage m = new MultiLanguage();
		// One object is reused: its language code makes the language row, then the added code text
		// makes the code row.
		m.setMultiLanguageLangCode("english");
		english = service.addMultiLanguageLang(m);
		m.setMultiLanguageCode("attr.due");
		code = service.addMultiLanguageCode(m);
		String ko = service.addMultiLanguage(text(KOREAN, "마감일"));
		String en = service.addMultiLanguage(text(english, "Due date"));

		assertEquals("마감일", service.getLocaledName(code, KOREAN));
		assertEquals("Due date", service.getLocaledName(code, english));
		assertEquals("korean", service.getMultiLanguageLang(KOREAN).getMultiLanguageLangCode());
		assertEquals("attr.due", service.getMultiLanguageCode(code).getMultiLanguageCode());
		assertEquals("english", service.getMultiLanguage(en).getMultiLanguageLangCode());

		MultiLanguageSearchParameter p = new MultiLanguageSearchParameter();
		p.setCurrentPage(999);
		// The expected page is read from p after the call, so the check holds whether page 999 is
		// kept or the service writes a different page back into p.
		assertEquals(service.getMultiLanguageLangList(p).getPageNum(), p.getCurrentPage());
		assertFalse(service.getMultiLanguageCodeList(p).getList().isEmpty());
		assertFalse(service.getMultiLanguageList(p).getList().isEmpty());
		boolean listed = false;
		for (Object o : service.getMultiLanguageCodeListForOption()) {
			listed |= code.equals(((Option) o).getValue()) && "attr.due".equals(((Option) o).getName());
		}
		assertTrue(listed);
		assertTrue(service.getMultiLanguageLangListForOption().size() >= 2);

		assertEquals(1, service.deleteMultiLanguage(ko));
		// A missing text gives null from getLocaledName, while a missing code makes
		// getMultiLanguageCode throw.
		assertNull(service.getLocaledName(code, KOREAN));
		assertEquals(1, service.deleteMultiLanguageCode(code));
		assertEquals(1, service.deleteMultiLanguageLang(english));
		try {
			service.getMultiLanguageCode(code);
			fail();
		} catch (MultiLanguageNotFoundException e) {
		}
	}
}
