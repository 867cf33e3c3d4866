/*
 * One assignee of one bug status: bugStatusNo is the status's key, assigneeType is an int kind, 0
 * until set, and assignee names the assigned party as a String.
 */
package kr.co.quadafen.mywork.bug.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class BugAssigneeInfo extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String bugStatusNo = null;
	/**
	 * Compare BusinessProcessServiceBase, which fills the matching business field from
	 * statics.UserType with Integer.parseInt.
	 */
	private int assigneeType = 0;
	private String assignee = null;

	public String getBugStatusNo() {
		return bugStatusNo;
	}

	public void setBugStatusNo(String bugStatusNo) {
		this.bugStatusNo = bugStatusNo;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public int getAssigneeType() {
		return assigneeType;
	}

	public void setAssigneeType(int assigneeType) {
		this.assigneeType = assigneeType;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}
}
