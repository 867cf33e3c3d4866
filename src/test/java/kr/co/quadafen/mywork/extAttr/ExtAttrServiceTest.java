package kr.co.quadafen.mywork.extAttr;

import static org.junit.Assert.*;

import java.sql.Timestamp;
import java.util.List;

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
import kr.co.quadafen.util.XMLtool;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

import org.apache.commons.configuration.CompositeConfiguration;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ExtAttrServiceTest {

	static final String KOREAN = "MLLG201005150703010001";

	ExtAttrService service;
	String typeNo;
	String codeNo;

	/** loads the configuration as ConfigInitialize does with its properties* file */
	@BeforeClass
	public static void loadConfig() throws Exception {
		CompositeConfiguration config = new CompositeConfiguration();
		config.addConfiguration(new PropertiesConfiguration("config/mywork.properties"));
		ConfigManager.getInstance().setConfig(config);
	}

	@Before
	public void setUp() throws Exception {
		service = (ExtAttrService) ServiceCallUtil.call(ExtAttrService.class, 1);
		ExtAttrType type = new ExtAttrType();
		type.setAttrDataType("date");
		type.setAttrTableName("ext_attr_value");
		typeNo = service.addExtAttrType(type);
		codeNo = (String) TestDb.queryOne("SELECT make_key('MLCD')");
		TestDb.update("INSERT INTO multi_language_code (no, multi_language_code) VALUES (?, 'attr.due')", codeNo);
		TestDb.update("INSERT INTO multi_language (no, multi_language_code_no, multi_language_lang_no, multi_language_text)"
				+ " VALUES (make_key('MLTX'), ?, ?, '마감일')", codeNo, KOREAN);
	}

	@After
	public void tearDown() throws Exception {
		TestDb.update("DELETE FROM ext_attr WHERE attr_type_no = ?", typeNo);
		TestDb.update("DELETE FROM ext_attr_type WHERE no = ?", typeNo);
		TestDb.update("DELETE FROM multi_language_code WHERE no = ?", codeNo);
	}

	ExtAttr due() throws Exception {
		ExtAttr attr = new ExtAttr();
		attr.setAttrTypeName("due");
		attr.setAttrTypeNo(typeNo);
		attr.setAttrTypeCodeNo(codeNo);
		return attr;
	}

	/** job 1: attribute types */
	@Test
	public void attributeTypes() throws Exception {
		ExtAttrType type = service.getExtAttrType(typeNo);
		assertEquals("date", type.getAttrDataType());
		assertEquals("ext_attr_value", type.getAttrTableName());
		type.setAttrDataType("text");
		assertEquals(1, service.updateExtAttrType(type));
		assertEquals("text", service.getExtAttrType(typeNo).getAttrDataType());

		ExtAttrSearchParameter p = new ExtAttrSearchParameter();
		p.setCurrentPage(99);
		MyWorkList page = service.getExtAttrTypeList(p);
		assertEquals(page.getPageNum(), p.getCurrentPage());
		assertTrue(page.getTotalRows() >= 1 && page.getList().size() <= 10);
		assertEquals("text", option(service.getExtAttrTypeListForOption(), typeNo).getName());

		assertEquals(1, service.deleteExtAttrType(typeNo));
		try {
			service.getExtAttrType(typeNo);
			fail();
		} catch (ExtAttrTypeNotFoundException e) {
		}
	}

	/** job 2: attributes, their localed name, their XML; a second "due" and an unknown one throw */
	@Test
	public void attributes() throws Exception {
		String no = service.addExtAttr(due());
		ExtAttr got = service.getExtAttr(no);
		assertEquals("date", got.getAttrDataType());
		assertEquals("ext_attr_value", got.getAttrTableName());
		try {
			service.addExtAttr(due());
			fail();
		} catch (ExistedExtAttrException e) {
		}

		ExtAttrSearchParameter p = new ExtAttrSearchParameter();
		p.setLanguageNo(KOREAN);
		p.setRowsPerPage(1000);
		ExtAttr listed = null;
		for (Object o : service.getExtAttrList(p).getList()) {
			if (no.equals(((ExtAttr) o).getNo())) {
				listed = (ExtAttr) o;
			}
		}
		assertEquals("마감일", listed.getAttrTypeNameLocale());
		assertEquals("due", option(service.getExtAttrListForOption(), no).getName());

		String xml = XMLtool.generate_xml_from_document(XMLtool.makeDocument(got));
		assertTrue(xml.contains("<attrTypeName>due</attrTypeName>") && xml.contains("<attrDataType>date</attrDataType>"));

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

	/** job 3: a date value goes to its type's table in the configured date format */
	@Test
	public void attachDateValue() throws Exception {
		ExtAttr attr = service.getExtAttr(service.addExtAttr(due()));
		ExtAttrReferenced value = new ExtAttrReferenced();
		value.setAttrNo(attr.getNo());
		value.setAttrDataType(attr.getAttrDataType());
		value.setAttrTableName(attr.getAttrTableName());
		value.setReferenceNo("EXTBPRECORD00000000001");
		value.setAttrDataValue("20100315093000");
		String no = service.addReferencedExtAttr(value);

		assertEquals("2010-03-15 09:30:00", TestDb.queryOne(
				"SELECT attr_data_value FROM ext_attr_value WHERE no = ? AND reference_no = 'EXTBPRECORD00000000001'", no));
		assertEquals(Timestamp.valueOf("2010-03-15 09:30:00"),
				TestDb.queryOne("SELECT CAST(attr_data_value AS timestamp) FROM ext_attr_value WHERE no = ?", no));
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
