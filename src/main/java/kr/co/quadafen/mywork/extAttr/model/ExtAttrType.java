/*
 * Bean for one attribute type row, holding its key, data type and table name, each starting as an
 * empty string. ExtAttrServiceBase passes it to the add and update type statements and returns it
 * from getExtAttrType.
 */
package kr.co.quadafen.mywork.extAttr.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class ExtAttrType extends BaseObject{
    private String no = "";
    private String attrDataType = "";
    private String attrTableName = "";
    
    public ExtAttrType(){}

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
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
}
