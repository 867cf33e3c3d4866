package kr.co.quadafen.mywork.category.model;

import java.util.List;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * String fields default to "" rather than null. categoryNoArray and categoryNameList stay null
 * until they are set.
 */
public class BugCategory extends BaseObject {
	/**
	 * no, bugNo and schemeNo are held as strings even though projectNo is an int.
	 */
	private String no = "";
	private String bugNo = "";
	private String schemeNo = "";
	private String schemeName = "";
	private String value = "";
	private int projectNo = 0;
	/**
	 * Same shape as the output of CategoryUtil.list_category, where trailing slots can be null.
	 */
	private Integer[] categoryNoArray = null;
	private List categoryNameList = null;
	
	public void setCategoryNoArray (Integer[] categoryNoArray) {
		// Stores the caller's array reference as it is, so later changes by the caller show
		// through.
		this.categoryNoArray = categoryNoArray;
	}
	
	public List getCategoryNameList () {
		return categoryNameList;
	}
	
	public void setCategoryNameList (List categoryNameList) {
		this.categoryNameList = categoryNameList;
	}
	
	public Integer[] getCategoryNoArray () {
		return categoryNoArray;
	}
	/**
	 * @return Returns the schemeName.
	 */
	public String getSchemeName() {
		return schemeName;
	}
	/**
	 * @param schemeName The schemeName to set.
	 */
	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}
	/**
	 * @return Returns the no.
	 */
	public String getNo() {
		return no;
	}
	/**
	 * @param no The no to set.
	 */
	public void setNo(String no) {
		this.no = no;
	}
	/**
	 * @return Returns the schemeNo.
	 */
	public String getSchemeNo() {
		return schemeNo;
	}
	/**
	 * @param schemeNo The schemeNo to set.
	 */
	public void setSchemeNo(String schemeNo) {
		this.schemeNo = schemeNo;
	}
	/**
	 * @return Returns the value.
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param value The value to set.
	 */
	public void setValue(String value) {
		this.value = value;
	}
	/**
	 * @return Returns the bugNo.
	 */
	public String getBugNo() {
		return bugNo;
	}
	/**
	 * @param bugNo The bugNo to set.
	 */
	public void setBugNo(String bugNo) {
		this.bugNo = bugNo;
	}
	/**
	 * @return Returns the projectNo.
	 */
	public int getProjectNo() {
		return projectNo;
	}
	/**
	 * @param projectNo The projectNo to set.
	 */
	public void setProjectNo(int projectNo) {
		this.projectNo = projectNo;
	}
}
