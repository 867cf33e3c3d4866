/*
 * Struts form bean that carries one multi-language text record between the request parameters and
 * the action that handles it, with every value held as a string. Its fields form two linked groups
 * of number, code and description: one group is for the message code and the other is for the
 * language. The translated text and the record's own number complete it. It overrides neither
 * reset nor validate, so every field starts null and keeps whatever the request set through the
 * setters.
 */
package kr.co.quadafen.mywork.multiLanguage.form;

import org.apache.struts.action.ActionForm;

public class MultiLanguageForm extends ActionForm {
	private static final long serialVersionUID = -2767740374754798997L;
	
	/**
	 * Number of this text entry itself, separate from the code number and the language number that
	 * identify what it translates.
	 */
	private String no = null;
	private String multiLanguageCodeNo = null;
	private String multiLanguageCode = null;
	private String multiLanguageCodeDescription = null;
	private String multiLanguageLangNo = null;
	private String multiLanguageLangCode = null;
	private String multiLanguageLangDescription = null;
	/**
	 * The translated text for the code and language pair above; it is null when the request leaves
	 * it out.
	 */
	private String multiLanguageText = null;

	public String getNo() {
		return no;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public String getMultiLanguageCode() {
		return multiLanguageCode;
	}
	public void setMultiLanguageCode(String multiLanguageCode) {
		this.multiLanguageCode = multiLanguageCode;
	}
	public String getMultiLanguageCodeDescription() {
		return multiLanguageCodeDescription;
	}
	public void setMultiLanguageCodeDescription(String multiLanguageCodeDescription) {
		this.multiLanguageCodeDescription = multiLanguageCodeDescription;
	}
	public String getMultiLanguageLangCode() {
		return multiLanguageLangCode;
	}
	public void setMultiLanguageLangCode(String multiLanguageLangCode) {
		this.multiLanguageLangCode = multiLanguageLangCode;
	}
	public String getMultiLanguageLangDescription() {
		return multiLanguageLangDescription;
	}
	public void setMultiLanguageLangDescription(String multiLanguageLangDescription) {
		this.multiLanguageLangDescription = multiLanguageLangDescription;
	}
	public String getMultiLanguageText() {
		return multiLanguageText;
	}
	public void setMultiLanguageText(String multiLanguageText) {
		this.multiLanguageText = multiLanguageText;
	}
	public String getMultiLanguageCodeNo() {
		return multiLanguageCodeNo;
	}
	public void setMultiLanguageCodeNo(String multiLanguageCodeNo) {
		this.multiLanguageCodeNo = multiLanguageCodeNo;
	}
	public String getMultiLanguageLangNo() {
		return multiLanguageLangNo;
	}
	public void setMultiLanguageLangNo(String multiLanguageLangNo) {
		this.multiLanguageLangNo = multiLanguageLangNo;
	}
	
}
