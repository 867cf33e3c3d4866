/*
 * Bean that pairs a group (assignedGroup) with a user number (userNo) under its own number. All
 * three strings start null and are read and written only through the plain accessors.
 */
package kr.co.quadafen.mywork.user.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class UserGroupInfo extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String assignedGroup = null;
	private String userNo = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getAssignedGroup() {
		return assignedGroup;
	}

	public void setAssignedGroup(String assignedGroup) {
		this.assignedGroup = assignedGroup;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
}
