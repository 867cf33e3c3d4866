/*
 * Holds one link between an action and an access group, with the group's type as an int.
 * addAccessGroup fills actionNo, assignedAccessGroup and accessGroupType from its arguments and
 * passes the object to the insert statement, leaving no unset.
 */
package kr.co.quadafen.mywork.MyWorkAction.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class ActionAccessInfo extends BaseObject {
	
	private String no;
	private String actionNo;
	private String assignedAccessGroup;
	private int accessGroupType;
	
	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getActionNo() {
		return actionNo;
	}

	public void setActionNo(String actionNo) {
		this.actionNo = actionNo;
	}

	public String getAssignedAccessGroup() {
		return assignedAccessGroup;
	}

	public void setAssignedAccessGroup(String assignedAccessGroup) {
		this.assignedAccessGroup = assignedAccessGroup;
	}

	public int getAccessGroupType() {
		return accessGroupType;
	}

	public void setAccessGroupType(int accessGroupType) {
		this.accessGroupType = accessGroupType;
	}
}
