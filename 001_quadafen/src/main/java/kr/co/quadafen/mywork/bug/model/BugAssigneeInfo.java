package kr.co.quadafen.mywork.bug.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class BugAssigneeInfo extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String bugStatusNo = null;

	public String getBugStatusNo() {
		return bugStatusNo;
	}

	public void setBugStatusNo(String bugStatusNo) {
		this.bugStatusNo = bugStatusNo;
	}
}
