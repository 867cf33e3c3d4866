/*
 * Data holder linking a process, by processNo, to an access group, by accessGroupNo, with a role
 * right; unlike BusinessProcessAccessGroup, the right here is a String, not an int.
 */
package kr.co.quadafen.mywork.businessProcess.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class BusinessProcessRoleGroup extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String processNo = null;
	private String accessGroupNo = null;
	/**
	 * Stays null until set, so readers must allow for a missing right.
	 */
	private String roleRight = null;
	private String no = null;
	/**
	 * Starts at 0, and the setter accepts any int.
	 */
	private int accessGroupType = 0;

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getAccessGroupNo() {
		return accessGroupNo;
	}

	public void setAccessGroupNo(String accessGroupNo) {
		this.accessGroupNo = accessGroupNo;
	}

	public String getRoleRight() {
		return roleRight;
	}

	public void setRoleRight(String roleRight) {
		this.roleRight = roleRight;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public int getAccessGroupType() {
		return accessGroupType;
	}

	public void setAccessGroupType(int accessGroupType) {
		this.accessGroupType = accessGroupType;
	}
}
