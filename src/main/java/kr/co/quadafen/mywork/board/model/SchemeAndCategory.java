/*
 * Pairs a scheme number with a category value; both start as empty strings rather than null.
 */
package kr.co.quadafen.mywork.board.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * Scheme and Category relation  vo class
 */
public class SchemeAndCategory extends BaseObject {
	
	private String category = "";
	private String schemeNo = "";

	public String getSchemeNo() {
		return schemeNo;
	}

	public void setSchemeNo(String schemeNo) {
		this.schemeNo = schemeNo;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
}
