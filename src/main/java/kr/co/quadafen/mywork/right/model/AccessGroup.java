/*
 * Holds one access group record: two number fields, its name, description, the user group it is
 * assigned to, and an integer type and right, each paired with a name string. The fields start as
 * null or 0 and change only through plain getters and setters. No setter checks its value, and
 * none keeps a type or right number in step with its name, so a caller that changes one must set
 * the other too.
 */
package kr.co.quadafen.mywork.right.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class AccessGroup extends BaseObject {

	private String no = null; /* 접근그룹 번호 */
	private String accessGroupName = null; /* 접근그룹 이름 */
	/**
	 * A separate field from no: setting either one leaves the other unchanged.
	 */
	private String accessGroupNo = null; /* 접근그룹 번호 */
	private String assignedUserGroupName = null; /* 사용자 그룹에 할당된 이름 */
	private String assignedUserGroupNo = null; /* 사용자 그룹 번호 */
	private String description = null; /* 접근그룹 설명 */
	/**
	 * An int, not a String, so an unset type reads as 0 and can't be told apart from a stored 0.
	 */
	private int accessGroupType = 0; /* 접근 그룹 타입 */
	private String accessGroupTypeName = null; /* 접근 그룹 타입 이름 */
	/**
	 * Same default as accessGroupType: 0 until set, with no range check in the setter.
	 */
	private int accessRight = 0; /* 접근 권한 */
	private String accessRightName = null; /* 접근 권한 이름 */


	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getAccessGroupName() {
		return accessGroupName;
	}

	public void setAccessGroupName(String accessGroupName) {
		this.accessGroupName = accessGroupName;
	}

	public String getAccessGroupNo() {
		return accessGroupNo;
	}

	public void setAccessGroupNo(String accessGroupNo) {
		this.accessGroupNo = accessGroupNo;
	}

	public int getAccessGroupType() {
		return accessGroupType;
	}

	public void setAccessGroupType(int accessGroupType) {
		this.accessGroupType = accessGroupType;
	}

	public String getAccessGroupTypeName() {
		return accessGroupTypeName;
	}

	public void setAccessGroupTypeName(String accessGroupTypeName) {
		this.accessGroupTypeName = accessGroupTypeName;
	}

	public int getAccessRight() {
		return accessRight;
	}

	public void setAccessRight(int accessRight) {
		this.accessRight = accessRight;
	}

	public String getAccessRightName() {
		return accessRightName;
	}

	public void setAccessRightName(String accessRightName) {
		this.accessRightName = accessRightName;
	}

	public String getAssignedUserGroupName() {
		return assignedUserGroupName;
	}

	public void setAssignedUserGroupName(String assignedUserGroupName) {
		this.assignedUserGroupName = assignedUserGroupName;
	}

	public String getAssignedUserGroupNo() {
		return assignedUserGroupNo;
	}

	public void setAssignedUserGroupNo(String assignedUserGroupNo) {
		this.assignedUserGroupNo = assignedUserGroupNo;
	}

}
