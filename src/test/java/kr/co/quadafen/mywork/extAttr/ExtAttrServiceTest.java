/*
 * Exercises the extended-attribute service on a live database. setUp adds a fresh attribute type,
 * data type date stored in ext_attr_value, and a multi-language code attr.due with one text row.
 * addDue creates an attribute named due pointing at both. tearDown deletes attributes of that
 * type, the type and the code. The tests cover type and attribute create, read, update and delete,
 * search by each filter, localized names, and storing a date value after ConfigManager is given a
 * configuration.
 */
package kr.co.quadafen.mywork.extAttr;

import static org.junit.Assert.*;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.extAttr.exception.ExistedExtAttrException;
import kr.co.quadafen.mywork.extAttr.exception.ExtAttrNotFoundException;
import kr.co.quadafen.mywork.extAttr.exception.ExtAttrTypeNotFoundException;
import kr.co.quadafen.mywork.extAttr.model.ExtAttr;
import kr.co.quadafen.mywork.extAttr.model.ExtAttrReferenced;
import kr.co.quadafen.mywork.extAttr.model.ExtAttrSearchParameter;
import kr.co.quadafen.mywork.extAttr.model.ExtAttrType;
import kr.co.quadafen.mywork.option.model.Option;
import kr.co.quadafen.mywork.system.ConfigManager;
import kr.co.quadafen.mywork.util.ServiceCallUtil;
import kr.co.quadafen.util.XMLtool;

import org.apache.commons.configuration.CompositeConfiguration;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ExtAttrServiceTest {

	ExtAttrService service;
	String typeNo, codeNo;

	@Before
	public void setUp() throws Exception {
		service = (ExtAttrService) ServiceCallUtil.call(ExtAttrService.class, 1);
		ExtAttrType type = new ExtAttrType();
		type.setAttrDataType("date");
		type.setAttrTableName("ext_attr_value");
		typeNo = service.addExtAttrType(type);
		codeNo = (String) TestDb.queryOne("SELECT make_key('MLCD')");
		TestDb.update("INSERT INTO multi_language_code (no, multi_language_code) VALUES (?, 'attr.due')", codeNo);
		// The text row hangs off the code key under a fixed language key, which attributes passes
		// as languageNo to read that text back.
		TestDb.update("INSERT INTO multi_language (no, multi_language_code_no, multi_language_lang_no, multi_language_text)"
				+ " VALUES (make_key('MLTX'), ?, 'MLLG201005150703010001', '마감일')", codeNo);
	}

	@After
	public void tearDown() throws Exception {
		TestDb.update("DELETE FROM ext_attr WHERE attr_type_no = ?", typeNo);
		TestDb.update("DELETE FROM ext_attr_type WHERE no = ?", typeNo);
		TestDb.update("DELETE FROM multi_language_code WHERE no = ?", codeNo);
	}

	String addDue() throws Exception {
		ExtAttr attr = new ExtAttr();
		attr.setAttrTypeName("due");
		attr.setAttrTypeNo(typeNo);
		// The localized name comes from the code referenced by attrTypeCodeNo.
		attr.setAttrTypeCodeNo(codeNo);
		return service.addExtAttr(attr);
	}

	/** job 1 */
	@Test
	public void attributeTypes() throws Exception {
		ExtAttrType type = service.getExtAttrType(typeNo);
		assertEquals("ext_attr_value", type.getAttrTableName());
		type.setAttrDataType("text");
		assertEquals(1, service.updateExtAttrType(type));
		assertEquals("text", service.getExtAttrType(typeNo).getAttrDataType());
		ExtAttrSearchParameter p = new ExtAttrSearchParameter();
		p.setCurrentPage(999);
		// The returned page number must agree with the parameter's current page as it stands after
		// the call, whatever becomes of 999.
		assertEquals(service.getExtAttrTypeList(p).getPageNum(), p.getCurrentPage());
		assertFalse(service.getExtAttrTypeListForOption().isEmpty());
		assertEquals(1, service.deleteExtAttrType(typeNo));
		try {
			service.getExtAttrType(typeNo);
			fail();
		} catch (ExtAttrTypeNotFoundException e) {
		}
	}

	/** job 2: attribute "due" named through code "attr.due"; a second "due" throws */
	@Test
	public void attributes() throws Exception {
		String no = addDue();
		try {
			addDue();
			fail();
		} catch (ExistedExtAttrException e) {
		}
		ExtAttr got = service.getExtAttr(no);
		String xml = XMLtool.generate_xml_from_document(XMLtool.makeDocument(got));
		// The fetched attribute carries its type's data type, checked in the XML XMLtool builds
		// from it.
		assertTrue(xml.contains("<attrDataType>date</attrDataType>"));

		ExtAttrSearchParameter p = new ExtAttrSearchParameter();
		p.setLanguageNo("MLLG201005150703010001");
		// A thousand rows per page keeps the new attribute on the one page; the loop keeps the
		// localized name of the row whose key matches.
		p.setRowsPerPage(1000);
		String locale = null;
		for (Object o : service.getExtAttrList(p).getList()) {
			locale = no.equals(((ExtAttr) o).getNo()) ? ((ExtAttr) o).getAttrTypeNameLocale() : locale;
		}
		assertEquals("마감일", locale);
		boolean listed = false;
		for (Object o : service.getExtAttrListForOption()) {
			// Options carry the attribute key as value and its name as name.
			listed |= no.equals(((Option) o).getValue()) && "due".equals(((Option) o).getName());
		}
		assertTrue(listed);

		got.setAttrTypeName("deadline");
		assertEquals(1, service.updateExtAttr(got));
		assertEquals("deadline", service.getExtAttr(no).getAttrTypeName());
		assertEquals(1, service.deleteExtAttr(no));
		try {
			service.getExtAttr(no);
			fail();
		} catch (ExtAttrNotFoundException e) {
		}
	}

	/** attribute search by type name, type number and data type; type search by data type */
	@Test
	public void searchesByEachFilter() throws Exception {
		addDue();
		ExtAttrType type = new ExtAttrType();
		type.setAttrDataType("searchtext");
		type.setAttrTableName("ext_attr_value");
		// A second type with attribute searchnote gives each filter two candidates. The finally
		// block removes them because tearDown knows only typeNo.
		String otherTypeNo = service.addExtAttrType(type);
		try {
			ExtAttr note = new ExtAttr();
			note.setAttrTypeName("searchnote");
			note.setAttrTypeNo(otherTypeNo);
			service.addExtAttr(note);
			ExtAttrSearchParameter p = new ExtAttrSearchParameter();
			p.setAttrTypeName("due");
			assertEquals("due/1", found(service.getExtAttrList(p)));
			p = new ExtAttrSearchParameter();
			p.setAttrTypeNo(otherTypeNo);
			assertEquals("searchnote/1", found(service.getExtAttrList(p)));
			// Clearing attrTypeNo leaves only the data-type filter, and the same parameter narrows
			// the type listing to the one searchtext type.
			p.setAttrTypeNo(null);
			p.setAttrDataType("searchtext");
			assertEquals("searchnote/1", found(service.getExtAttrList(p)));
			MyWorkList types = service.getExtAttrTypeList(p);
			assertEquals(1, types.getTotalRows());
			assertEquals(otherTypeNo, ((ExtAttrType) types.getList().get(0)).getNo());
		} finally {
			TestDb.update("DELETE FROM ext_attr WHERE attr_type_no = ?", otherTypeNo);
			TestDb.update("DELETE FROM ext_attr_type WHERE no = ?", otherTypeNo);
		}
	}

	/** The attribute names listed and, after a slash, the total. */
	static String found(MyWorkList list) {
		// For due alone with total 1 it returns "due/1"; an empty list with total 0 gives "/0".
		StringBuilder names = new StringBuilder();
		for (Object o : list.getList()) {
			names.append(names.length() > 0 ? " " : "").append(((ExtAttr) o).getAttrTypeName());
		}
		return names + "/" + list.getTotalRows();
	}

	/** job 3: the configuration loaded as ConfigInitialize loads a properties* file */
	@Test
	public void attachDateValue() throws Exception {
		CompositeConfiguration config = new CompositeConfiguration();
		config.addConfiguration(new PropertiesConfiguration("config/mywork.properties"));
		// The properties file is read by path and set as the only source of the configuration
		// before any value is stored.
		ConfigManager.getInstance().setConfig(config);

		ExtAttr attr = service.getExtAttr(addDue());
		ExtAttrReferenced value = new ExtAttrReferenced();
		value.setAttrNo(attr.getNo());
		value.setAttrDataType(attr.getAttrDataType());
		value.setAttrTableName(attr.getAttrTableName());
		// A fixed key for the record the value is attached to, matched again in the query below.
		value.setReferenceNo("EXTBPRECORD00000000001");
		// Fourteen digits, year to second; the row must cast to the timestamp 2010-03-15 09:30:00.
		value.setAttrDataValue("20100315093000");
		String no = service.addReferencedExtAttr(value);
		assertEquals("2010-03-15 09:30:00", TestDb.queryOne(
				"SELECT to_char(CAST(attr_data_value AS timestamp), 'YYYY-MM-DD HH24:MI:SS') FROM ext_attr_value"
				+ " WHERE no = ? AND reference_no = 'EXTBPRECORD00000000001'", no));
	}
}
