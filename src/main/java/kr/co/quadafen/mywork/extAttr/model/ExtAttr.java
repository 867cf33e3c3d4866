/*
 * Holds one extended attribute row as read or written by the ExtAttr statements: its key, its type
 * name and a localized form of that name, the keys of its type and type code, and its data type
 * and table name. It is a plain bean, and addExtAttr looks up duplicates by its attrTypeName.
 */
package kr.co.quadafen.mywork.extAttr.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class ExtAttr extends BaseObject{
    /**
     * All fields start as empty strings rather than null, so the getters of a new instance return
     * "" until a setter stores another value.
     */
    private String no = "";
    private String attrTypeName = "";
    private String attrTypeNameLocale = "";
    private String attrTypeNo = "";
	private String attrTypeCodeNo = "";
    private String attrDataType = "";
    private String attrTableName = "";
    
    public ExtAttr(){}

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

    public String getAttrTypeNameLocale() {
        return attrTypeNameLocale;
    }

    public void setAttrTypeNameLocale(String attrTypeNameLocale) {
        this.attrTypeNameLocale = attrTypeNameLocale;
    }

	public String getAttrTypeCodeNo() {
		return attrTypeCodeNo;
	}

	public void setAttrTypeCodeNo(String attrTypeCodeNo) {
		this.attrTypeCodeNo = attrTypeCodeNo;
	}    
}
