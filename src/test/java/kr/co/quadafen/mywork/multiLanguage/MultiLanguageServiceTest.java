package kr.co.quadafen.mywork.multiLanguage;

import static org.junit.Assert.*;

import java.util.List;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.multiLanguage.exception.MultiLanguageNotFoundException;
import kr.co.quadafen.mywork.multiLanguage.model.MultiLanguage;
import kr.co.quadafen.mywork.multiLanguage.model.MultiLanguageSearchParameter;
import kr.co.quadafen.mywork.option.model.Option;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MultiLanguageServiceTest {

	static final String KOREAN = "MLLG201005150703010001";

	MultiLanguageService service;
	String english;
	String code;

	@Before
	public void setUp() throws Exception {
		service = (MultiLanguageService) ServiceCallUtil.call(MultiLanguageService.class, 1);
		MultiLanguage lang = new MultiLanguage();
		lang.setMultiLanguageLangCode("english");
		english = service.addMultiLanguageLang(lang);
		MultiLanguage c = new MultiLanguage();
		c.setMultiLanguageCode("attr.due");
		code = service.addMultiLanguageCode(c);
	}

	@After
	public void tearDown() throws Exception {
		TestDb.update("DELETE FROM multi_language_code WHERE no = ?", code);
		TestDb.update("DELETE FROM multi_language_lang WHERE no = ?", english);
	}

	static MultiLanguage text(String codeNo, String langNo, String text) {
		MultiLanguage m = new MultiLanguage();
		m.setMultiLanguageCodeNo(codeNo);
		m.setMultiLanguageLangNo(langNo);
		m.setMultiLanguageText(text);
		return m;
	}

	/** job 4: a code's text in each language, and the language, code and text rows themselves */
	@Test
	public void textsOfACodeInTwoLanguages() throws Exception {
		assertEquals(22, english.length());
		assertEquals("english", service.getMultiLanguageLang(english).getMultiLanguageLangCode());
		assertEquals("korean", service.getMultiLanguageLang(KOREAN).getMultiLanguageLangCode());
		assertEquals("attr.due", service.getMultiLanguageCode(code).getMultiLanguageCode());

		String ko = service.addMultiLanguage(text(code, KOREAN, "마감일"));
		service.addMultiLanguage(text(code, english, "Due date"));
		assertEquals("마감일", service.getLocaledName(code, KOREAN));
		assertEquals("Due date", service.getLocaledName(code, english));

		MultiLanguage got = service.getMultiLanguage(ko);
		assertEquals("attr.due", got.getMultiLanguageCode());
		assertEquals("korean", got.getMultiLanguageLangCode());

		assertEquals(1, service.deleteMultiLanguage(ko));
		assertNull(service.getLocaledName(code, KOREAN));
		try {
			service.getMultiLanguage(ko);
			fail();
		} catch (MultiLanguageNotFoundException e) {
		}
	}

	/** job 4: paged lists (a page past the end comes back as the last page) and option lists */
	@Test
	public void listsAndOptions() throws Exception {
		String due = service.addMultiLanguage(text(code, english, "Due date"));
		MultiLanguageSearchParameter p = new MultiLanguageSearchParameter();
		p.setCurrentPage(99);
		MyWorkList langs = service.getMultiLanguageLangList(p);
		assertTrue(langs.getTotalRows() >= 2);
		assertEquals(langs.getPageNum(), p.getCurrentPage());
		assertFalse(langs.getList().isEmpty());

		p.setCurrentPage(1);
		p.setRowsPerPage(1000);
		assertTrue(contains(service.getMultiLanguageCodeList(p).getList(), code));
		assertTrue(contains(service.getMultiLanguageList(p).getList(), due));

		assertEquals("english", option(service.getMultiLanguageLangListForOption(), english).getName());
		assertEquals("attr.due", option(service.getMultiLanguageCodeListForOption(), code).getName());
	}

	/** job 4: unknown keys throw; deletes report their count and take the code's texts along */
	@Test
	public void unknownAndDeleted() throws Exception {
		try {
			service.getMultiLanguageCode("MLCDNOSUCHCODE00000000");
			fail();
		} catch (MultiLanguageNotFoundException e) {
		}
		service.addMultiLanguage(text(code, english, "Due date"));
		assertEquals(1, service.deleteMultiLanguageCode(code));
		assertNull(service.getLocaledName(code, english));
		assertEquals(1, service.deleteMultiLanguageLang(english));
		assertEquals(0, service.deleteMultiLanguageLang(english));
		try {
			service.getMultiLanguageLang(english);
			fail();
		} catch (MultiLanguageNotFoundException e) {
		}
	}

	static boolean contains(List list, String no) {
		for (Object o : list) {
			if (no.equals(((MultiLanguage) o).getNo())) {
				return true;
			}
		}
		return false;
	}

	static Option option(List list, String value) {
		for (Object o : list) {
			if (value.equals(((Option) o).getValue())) {
				return (Option) o;
			}
		}
		return null;
	}
}
