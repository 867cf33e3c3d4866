/*
 * Carries one action: its number, method name, method group and that group's name, a default flag,
 * help URL and an optional group object, plus user, access-group type and assigned IP and netmask
 * fields. The service passes it to the add and update statements and to the lookup by method group
 * name and method name, so the SQL map reads whichever of these properties each statement uses.
 */
package kr.co.quadafen.mywork.MyWorkAction.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class MyWorkAction extends BaseObject {

	/**
	 * Every String field starts as an empty string, so getters return non-null until a setter
	 * stores null.
	 */
	private String no = "";

	private String methodName = "";

	private String methodGroup = "";

	private String methodGroupName = "";

	private String isDefault = "";

	private String helpUrl = "";

	/**
	 * Unlike the String fields this starts as null, and accessGroupType starts at 0.
	 */
	private MyWorkActionGroup myWorkActionGroup = null;

	private String userNo = "";
	private int accessGroupType = 0;
	private String assignedIp = "";
	private String assignedNetmask = "";

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getMethodGroup() {
		return methodGroup;
	}

	public void setMethodGroup(String methodGroup) {
		this.methodGroup = methodGroup;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public MyWorkActionGroup getMyWorkActionGroup() {
		return myWorkActionGroup;
	}

	public void setMyWorkActionGroup(MyWorkActionGroup myWorkActionGroup) {
		this.myWorkActionGroup = myWorkActionGroup;
	}

	public String getMethodGroupName() {
		return methodGroupName;
	}

	public void setMethodGroupName(String methodGroupName) {
		this.methodGroupName = methodGroupName;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getAssignedIp() {
		return assignedIp;
	}

	public void setAssignedIp(String assignedIp) {
		this.assignedIp = assignedIp;
	}

	public String getAssignedNetmask() {
		return assignedNetmask;
	}

	public void setAssignedNetmask(String assignedNetmask) {
		this.assignedNetmask = assignedNetmask;
	}

	public int getAccessGroupType() {
		return accessGroupType;
	}

	public void setAccessGroupType(int accessGroupType) {
		this.accessGroupType = accessGroupType;
	}

	public String getHelpUrl() {
		return helpUrl;
	}

	public void setHelpUrl(String helpUrl) {
		this.helpUrl = helpUrl;
	}
}
