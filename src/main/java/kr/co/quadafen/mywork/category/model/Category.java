package kr.co.quadafen.mywork.category.model;

import java.util.List;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * Same fields as BugCategory, but keyed by articleNo and boardNo and adding a revision number.
 */
public class Category extends BaseObject {
	private String no = "";
	private String articleNo = "";
	private String schemeNo = "";
	private String schemeName = "";
	private String value = "";
	private int boardNo = 0;
	private int revision = 0;
	/**
	 * Same shape as the output of CategoryUtil.list_category, where trailing slots can be null.
	 */
	private Integer[] categoryNoArray = null;
	private List categoryNameList = null;
	
	public int getRevision() {
		return revision;
	}
	public void setRevision(int revision) {
		this.revision = revision;
	}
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
	 * @return Returns the articleNo.
	 */
	public String getArticleNo() {
		return articleNo;
	}
	/**
	 * @param articleNo The articleNo to set.
	 */
	public void setArticleNo(String articleNo) {
		this.articleNo = articleNo;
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
	 * @return Returns the boardNo.
	 */
	public int getBoardNo() {
		return boardNo;
	}
	/**
	 * @param boardNo The boardNo to set.
	 */
	public void setBoardNo(int boardNo) {
		this.boardNo = boardNo;
	}
}
