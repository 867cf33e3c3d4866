/*
 * Data holder tying one assignee to a business status by businessStatusNo; its fields have plain
 * getters and setters with no checks, and it is serializable through BaseObject.
 */
package kr.co.quadafen.mywork.businessProcess.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * A user (type 3) or group (statics.UserType) assigned in a business status.
 */
public class BusinessAssigneeInfo extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String businessStatusNo = null;
	/**
	 * Left at 0 until set, and the setter takes any int, so no range is enforced here.
	 */
	private int assigneeType = 0;
	private String assigneeNo = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getBusinessStatusNo() {
		return businessStatusNo;
	}

	public void setBusinessStatusNo(String businessStatusNo) {
		this.businessStatusNo = businessStatusNo;
	}

	public int getAssigneeType() {
		return assigneeType;
	}

	public void setAssigneeType(int assigneeType) {
		this.assigneeType = assigneeType;
	}

	public String getAssigneeNo() {
		return assigneeNo;
	}

	public void setAssigneeNo(String assigneeNo) {
		this.assigneeNo = assigneeNo;
	}
}
