/*
 * Runs OptionService against the test database. setUp creates the type mo_priority and three
 * options of it, in order mo_low, mo_mid and mo_high, with values mo1 to mo3. Tests cover type and
 * option CRUD, moving an option down, lookups by name, value and type name, group option lists,
 * and the select-box XML that XMLtool builds from an option list. tearDown removes each type whose
 * name starts with mo_ and the inserted action group.
 */
package kr.co.quadafen.mywork.option;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.option.exception.OptionNotFoundException;
import kr.co.quadafen.mywork.option.exception.TypeNotFoundException;
import kr.co.quadafen.mywork.option.model.Option;
import kr.co.quadafen.mywork.option.model.Type;
import kr.co.quadafen.mywork.util.ServiceCallUtil;
import kr.co.quadafen.util.XMLtool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OptionServiceTest {

	OptionService service;
	Type type;
	Option low, mid, high;

	@Before
	public void setUp() throws Exception {
		service = (OptionService) ServiceCallUtil.call(OptionService.class, 1);
		type = new Type();
		type.setName("mo_priority");
		// create returns the generated number, which is stored back because each option refers to
		// type.getNo().
		type.setNo(service.create(type));
		low = option("mo_low", "mo1");
		mid = option("mo_mid", "mo2");
		high = option("mo_high", "mo3");
	}

	@After
	public void tearDown() throws Exception {
		// In SQL the pattern reads mo\_%: the backslash makes _ a literal underscore instead of a
		// one-character wildcard.
		TestDb.update("DELETE FROM type WHERE name LIKE 'mo\\_%'");
		TestDb.update("DELETE FROM my_work_action_group WHERE method_group_name = 'mo_board'");
	}

	/**
	 * Options are created in call order, which gives the list order [mo_low, mo_mid, mo_high] the
	 * tests expect.
	 */
	Option option(String name, String value) throws Exception {
		Option o = new Option();
		o.setTypeNo(type.getNo());
		o.setName(name);
		o.setValue(value);
		o.setNo(service.create(o));
		return o;
	}

	static String names(List list) {
		List<String> names = new ArrayList<String>();
		for (Object o : list) names.add(((Option) o).getName());
		return names.toString();
	}

	boolean hasType(List types) {
		for (Object t : types) if (((Type) t).getNo().equals(type.getNo())) return true;
		return false;
	}

	@Test
	public void keepsTypes() throws Exception {
		// Generated type numbers are 22 characters long and begin with TYPE.
		assertTrue(type.getNo().startsWith("TYPE") && type.getNo().length() == 22);
		type.setName("mo_urgency");
		assertEquals(1, service.updateType(type));
		assertEquals("mo_urgency", service.findType(type.getNo()).getName());
		assertTrue(hasType(service.listType()));
		assertTrue(hasType(service.listType(1, 10)));

		assertEquals(1, service.deleteType(type.getNo()));
		// findType gives null for a deleted type, while deleteType on it throws
		// TypeNotFoundException.
		assertNull(service.findType(type.getNo()));
		try {
			service.deleteType(type.getNo());
			fail();
		} catch (TypeNotFoundException e) {
		}
	}

	@Test
	public void keepsOptionsOfType() throws Exception {
		assertEquals("[mo_low, mo_mid, mo_high]", names(service.findOptionListByType(type.getNo())));
		mid.setName("mo_medium");
		assertEquals(1, service.update(mid));
		assertEquals("mo_medium", service.findOptionByNo(mid.getNo()).getName());

		assertEquals(1, service.deleteOption(mid.getNo()));
		try {
			// Unlike findType, findOptionByNo throws for a missing option.
			service.findOptionByNo(mid.getNo());
			fail();
		} catch (OptionNotFoundException e) {
		}
		try {
			service.deleteOption(mid.getNo());
			fail();
		} catch (OptionNotFoundException e) {
		}
	}

	@Test
	public void lowerOptionSwapsWithNext() throws Exception {
		// lowerOption returns 1 when it swaps an option with the next one, and 0 for the last
		// option, which stays put.
		assertEquals(1, service.lowerOption(low.getNo(), type.getNo()));
		assertEquals("[mo_mid, mo_low, mo_high]", names(service.findOptionListByType(type.getNo())));
		assertEquals(0, service.lowerOption(high.getNo(), type.getNo()));
		assertEquals("[mo_mid, mo_low, mo_high]", names(service.findOptionListByType(type.getNo())));

		// a deletion closes the gap, so the next one is still swapped
		service.deleteOption(mid.getNo());
		// With mid gone the list is [mo_low, mo_high], so low swaps with high and moves to the
		// end.
		service.lowerOption(low.getNo(), type.getNo());
		assertEquals("[mo_high, mo_low]", names(service.findOptionListByType(type.getNo())));
	}

	@Test
	public void looksUpOptionsAndGroupLists() throws Exception {
		assertEquals("mo3", service.findOptionValue("mo_high"));
		// findOptionValue maps a name to its value and findOptionName maps a value to its name;
		// both throw for an unknown key.
		assertEquals("mo_mid", service.findOptionName("mo2"));
		try {
			service.findOptionValue("mo_none");
			fail();
		} catch (OptionNotFoundException e) {
		}
		try {
			service.findOptionName("mo_none");
			fail();
		} catch (OptionNotFoundException e) {
		}
		assertEquals("[mo_low, mo_mid, mo_high]", names(service.findOptionList("mo_priority")));

		TestDb.update("INSERT INTO my_work_action_group (no, method_group_name) VALUES ('MOTSACTG00000000000001', 'mo_board')");
		// root and top are expected from rows this test does not insert, and mo_board comes from
		// the row just added; known group names give a list, an unknown one gives null.
		assertTrue(names(service.findGroupOptionList("user_group")).contains("root"));
		assertTrue(names(service.findGroupOptionList("menu_group")).contains("top"));
		assertTrue(names(service.findGroupOptionList("action_group")).contains("mo_board"));
		assertNotNull(service.findGroupOptionList("access_group"));
		assertNotNull(service.findGroupOptionList("menu"));
		assertNull(service.findGroupOptionList("mo_none"));
	}

	@Test
	public void selectBoxXml() throws Exception {
		List list = service.findOptionList("mo_priority");
		// With these arguments the XML starts with an all entry of value 0, marks mo_mid selected
		// because its value mo2 is passed, and leaves out mo_high, whose value mo3 is passed.
		String xml = XMLtool.generate_xml_from_document(XMLtool.makeDocument("priority", list, "true", "mo2", "mo3", ""));
		assertTrue(xml.contains("<response id=\"priority\">"));
		assertTrue(xml.contains("<option name=\"-- 전체 --\">0</option>"));
		assertTrue(xml.contains("<option name=\"mo_low\">mo1</option>"));
		assertTrue(xml.contains("<option name=\"mo_mid\" selected=\"true\">mo2</option>"));
		assertFalse(xml.contains("mo_high"));

		// In true_value_null mode, a "0" in the same position drops the all entry; when that
		// position is empty, the all entry appears with no value and is selected.
		xml = XMLtool.generate_xml_from_document(XMLtool.makeDocument("priority", list, "true_value_null", "", "0", ""));
		assertFalse(xml.contains("전체"));
		xml = XMLtool.generate_xml_from_document(XMLtool.makeDocument("priority", list, "true_value_null", "", "", ""));
		assertTrue(xml.contains("<option name=\"-- 전체 --\" selected=\"true\"/>"));
	}
}
