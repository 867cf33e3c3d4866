/*
 * Data holder for a category scheme with no, schemeName and propagateParent, all null until set.
 */
package kr.co.quadafen.mywork.category.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class CategoryScheme extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String schemeName = null;
	/**
	 * Kept as a String, not a boolean, so its accepted values are not fixed here.
	 */
	private String propagateParent = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getSchemeName() {
		return schemeName;
	}

	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}

	public String getPropagateParent() {
		return propagateParent;
	}

	public void setPropagateParent(String propagateParent) {
		this.propagateParent = propagateParent;
	}
}
