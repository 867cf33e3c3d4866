/*
 * Search input for menus with a groupId and a userNo; groupId starts at 0 and userNo at null, and
 * neither setter checks its value.
 */
package kr.co.quadafen.mywork.menu.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class MenuSearchParameter extends BaseObject {
	private static final long serialVersionUID = 1L;

	private int groupId = 0;
	private String userNo = null;

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
}
