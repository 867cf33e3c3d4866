/*
 * Holds the filters and paging state read by the ExtAttr count and list statements. Filter fields
 * default to null, and paging defaults to page 1 with 10 rows. Offset and limit are worked out
 * from currentPage and rowsPerPage on every read, so they follow any page change the service makes
 * before the list query.
 */
package kr.co.quadafen.mywork.extAttr.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class ExtAttrSearchParameter extends BaseObject{
	private String no = null;
	private String attrTypeName = null;
	private String attrTypeNo = null;
	private String attrDataType = null;
	private String attrTableName = null;
	/** the language (its key) the attribute names of getExtAttrList are given in */
	private String languageNo = null;
	
	private int currentPage = 1;
	private int rowsPerPage = 10;
	private int offset = 0;
	private int limit = 0;
	
	public ExtAttrSearchParameter(){}

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getRowsPerPage() {
        return rowsPerPage;
    }

    public void setRowsPerPage(int rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public int getOffset() {
        // This is the zero-based index of the page's first row: page 3 at 10 rows per page gives
        // (3 - 1) * 10 = 20.
        return ( (this.currentPage - 1) * this.rowsPerPage );
    }

    public int getLimit() {
        // This is the offset plus rowsPerPage, so it is an end bound rather than a row count: page
        // 3 at 10 rows per page gives 20 + 10 = 30.
        return ( ( (this.currentPage - 1) * this.rowsPerPage ) + this.rowsPerPage );
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getAttrTypeName() {
        return attrTypeName;
    }

    public void setAttrTypeName(String attrTypeName) {
        this.attrTypeName = attrTypeName;
    }

    public String getAttrTypeNo() {
        return attrTypeNo;
    }

    public void setAttrTypeNo(String attrTypeNo) {
        this.attrTypeNo = attrTypeNo;
    }

    public String getAttrDataType() {
        return attrDataType;
    }

    public void setAttrDataType(String attrDataType) {
        this.attrDataType = attrDataType;
    }

    public String getAttrTableName() {
        return attrTableName;
    }

    public void setAttrTableName(String attrTableName) {
        this.attrTableName = attrTableName;
    }

    public String getLanguageNo() {
        return languageNo;
    }

    public void setLanguageNo(String languageNo) {
        this.languageNo = languageNo;
    }
}
