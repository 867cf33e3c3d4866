/*
 * Bean for a user group that holds only a number and a name, both strings that stay null until set
 * through the accessors.
 */
package kr.co.quadafen.mywork.user.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class UserGroup extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String userGroupName = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getUserGroupName() {
		return userGroupName;
	}

	public void setUserGroupName(String userGroupName) {
		this.userGroupName = userGroupName;
	}
}
