/*
 * Data holder that ties a menu, by the int menuNo, to an access group held as the string
 * assignedAccessGroup; fields are set and read with no checks.
 */
package kr.co.quadafen.mywork.menu.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class MenuAccessInfo extends BaseObject {
	private static final long serialVersionUID = 1L;

	private int no = 0;
	private int menuNo = 0;
	/**
	 * Stays null until set, unlike the int fields, which start at 0.
	 */
	private String assignedAccessGroup = null;

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public int getMenuNo() {
		return menuNo;
	}

	public void setMenuNo(int menuNo) {
		this.menuNo = menuNo;
	}

	public String getAssignedAccessGroup() {
		return assignedAccessGroup;
	}

	public void setAssignedAccessGroup(String assignedAccessGroup) {
		this.assignedAccessGroup = assignedAccessGroup;
	}
}
