/*
 * Holds a step's number and name, both as strings, with an access group type and an IP and netmask
 * string. The setters check nothing.
 */
package kr.co.quadafen.mywork.right.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class StepRight extends BaseObject{  
	
	private String stepNo; /* 소속처 step 번호 */
	private String stepName; /* 소속처 step 이름 */
	/**
	 * The only numeric field, so it reads as 0 until set, while the four strings start as null.
	 */
	private int accessGroupType; /* 접근그룹 타입 */ 
	private String assignedIp;  /* ip */
	private String assignedNetmask;  /* netmask */

	
	public String getStepNo() {
		return stepNo;
	}
	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}
	public String getStepName() {
		return stepName;
	}
	public void setStepName(String stepName) {
		this.stepName = stepName;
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
