/*
 * Serializable holder whose eight String fields all start as null and have plain getters and
 * setters with no checks; nothing here requires any field, so an instance may carry only a code,
 * only a language, or the text that joins them.
 */
package kr.co.quadafen.mywork.multiLanguage.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * A language, a code or the text of a code in a language, after the properties of MultiLanguageForm.
 */
public class MultiLanguage extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	/**
	 * The code fields come in threes, a no, a code and a description, and the lang fields mirror
	 * them.
	 */
	private String multiLanguageCodeNo = null;
	private String multiLanguageCode = null;
	private String multiLanguageCodeDescription = null;
	private String multiLanguageLangNo = null;
	private String multiLanguageLangCode = null;
	private String multiLanguageLangDescription = null;
	/**
	 * Kept apart from both groups, since it belongs to a code and a language taken together rather
	 * than to either alone.
	 */
	private String multiLanguageText = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getMultiLanguageCodeNo() {
		return multiLanguageCodeNo;
	}

	public void setMultiLanguageCodeNo(String multiLanguageCodeNo) {
		this.multiLanguageCodeNo = multiLanguageCodeNo;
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

	public String getMultiLanguageLangNo() {
		return multiLanguageLangNo;
	}

	public void setMultiLanguageLangNo(String multiLanguageLangNo) {
		this.multiLanguageLangNo = multiLanguageLangNo;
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
}
