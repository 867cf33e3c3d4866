/*
 * Mutable holder that pairs an insertNo String with an int parentNo and a categorySchemeNo String.
 * Both Strings start empty and parentNo starts at 0. The accessors do no checks or conversion
 * between the String and int fields.
 */
package kr.co.quadafen.mywork.category.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class CategoryInfoInsertNoParentNo extends BaseObject {

	private String insertNo = "";
	private int parentNo = 0;
	private String categorySchemeNo = "";
	
	public String getCategorySchemeNo() {
		return categorySchemeNo;
	}
	public void setCategorySchemeNo(String categorySchemeNo) {
		this.categorySchemeNo = categorySchemeNo;
	}
	public String getInsertNo() {
		return insertNo;
	}
	public void setInsertNo(String insertNo) {
		this.insertNo = insertNo;
	}
	public int getParentNo() {
		return parentNo;
	}
	public void setParentNo(int parentNo) {
		this.parentNo = parentNo;
	}
}
