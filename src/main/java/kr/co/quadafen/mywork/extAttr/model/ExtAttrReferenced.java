/*
 * Carries one attribute value attached to a referenced record, together with details of its
 * attribute and type. Besides plain bean accessors it offers getAttrDataValueForSql. That method
 * rewrites a compact date value into the layout given by the defaultNlsDateFormat setting of
 * MyWorkConfig, and returns any other value unchanged. ExtAttrServiceBase.addReferencedExtAttr
 * hands an instance to its insert statement.
 */
package kr.co.quadafen.mywork.extAttr.model;

import kr.co.quadafen.mywork.common.model.BaseObject;
import kr.co.quadafen.mywork.system.MyWorkConfig;

public class ExtAttrReferenced extends BaseObject{
    private String no = "";
    private String attrNo = "";
    private String attrTypeName = "";
    private String attrTypeNo = "";
	private String attrTypeCodeNo = "";
    private String attrDataType = "";
    private String attrTableName = "";
    private String attrDataValue = "";
    private String referenceNo = "";
    
    public ExtAttrReferenced(){}

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getAttrNo() {
        return attrNo;
    }

    public void setAttrNo(String attrNo) {
        this.attrNo = attrNo;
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


    public String getAttrDataValueForSql(){
        // Only the exact lower-case data type "date" takes the date path, and a null data type
        // throws NullPointerException here.
        if(getAttrDataType().equals("date")){
            String defaultNlsDateFormat = MyWorkConfig.getString("defaultValuesConfig.defaultNlsDateFormat");
            String attrDataValue = getAttrDataValue();
            // The value needs at least 14 characters, or substring throws
            // StringIndexOutOfBoundsException. Characters 0 to 3 give the year, then two each give
            // the month, day, 24-hour hour, minutes and seconds.
            String dateString_yyyy = attrDataValue.substring(0, 4);
            String dateString_mm = attrDataValue.substring(4, 6);
            String dateString_dd = attrDataValue.substring(6, 8);
            String dateString_hh24 = attrDataValue.substring(8, 10);
            String dateString_mi = attrDataValue.substring(10, 12);
            String dateString_ss = attrDataValue.substring(12, 14);
            
            // Each token is replaced throughout the format string in both lower and upper case.
            // replaceAll reads the token as a regex, but these plain letters match literally.
            // Because the inserted parts are digits, an earlier replacement can never create a
            // token that a later one would match.
            String dateStringSQL = defaultNlsDateFormat.replaceAll("yyyy", dateString_yyyy);
            dateStringSQL = dateStringSQL.replaceAll("YYYY", dateString_yyyy);
            
            // "mm" and "MM" are replaced before "mi", so in the format they stand for the month.
            dateStringSQL = dateStringSQL.replaceAll("mm", dateString_mm);
            dateStringSQL = dateStringSQL.replaceAll("MM", dateString_mm);
            
            dateStringSQL = dateStringSQL.replaceAll("dd", dateString_dd);
            dateStringSQL = dateStringSQL.replaceAll("DD", dateString_dd);
            
            dateStringSQL = dateStringSQL.replaceAll("hh24", dateString_hh24);
            dateStringSQL = dateStringSQL.replaceAll("HH24", dateString_hh24);
            
            dateStringSQL = dateStringSQL.replaceAll("mi", dateString_mi);
            dateStringSQL = dateStringSQL.replaceAll("MI", dateString_mi);
            
            dateStringSQL = dateStringSQL.replaceAll("ss", dateString_ss);
            dateStringSQL = dateStringSQL.replaceAll("SS", dateString_ss);
            
            return dateStringSQL;
        }
        else{
            // A non-date value comes back as stored, and a new instance returns an empty string.
            return this.attrDataValue;
        }
    }

    public String getAttrDataValue() {
        return attrDataValue;
    }

    public void setAttrDataValue(String attrDataValue) {
        this.attrDataValue = attrDataValue;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

	public String getAttrTypeCodeNo() {
		return attrTypeCodeNo;
	}

	public void setAttrTypeCodeNo(String attrTypeCodeNo) {
		this.attrTypeCodeNo = attrTypeCodeNo;
	}    
}
