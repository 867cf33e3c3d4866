/*
 * Pairs an integer access right and access group type with an IP and netmask string. The setters
 * check nothing.
 */
package kr.co.quadafen.mywork.right.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class AccessRight extends BaseObject{

	/**
	 * Neither int field has an initializer, so both read as 0 until set.
	 */
	private int accessRight; /* 접근 권한 */
	private int accessGroupType; /* 접근그룹 타입 */
	private String assignedIp;  /* ip */
	private String assignedNetmask;  /* netmask */
	
	
	public int getAccessRight() {
		return accessRight;
	}
	public void setAccessRight(int accessRight) {
		this.accessRight = accessRight;
	}
	public int getAccessGroupType() {
		return accessGroupType;
	}
	public void setAccessGroupType(int accessGroupType) {
		this.accessGroupType = accessGroupType;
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

}
