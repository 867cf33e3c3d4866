/*
 * One status entry of a bug, placed by bugNo and seq, with status as its label and a userNo and
 * comments attached. Its assignees come either as one assigneeType/assignee pair or as
 * bugAssigneeInfoList.
 */
package kr.co.quadafen.mywork.bug.model;

import java.util.List;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class BugStatusInfo extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String bugNo = null;
	private int seq = 0;
	private String status = null;
	/**
	 * Single-assignee fields kept alongside the list; this class does not reconcile the two.
	 */
	private int assigneeType = 0;
	/**
	 * Raw List, unlike Bug's List<BugAssigneeInfo>, so readers must cast each element; it stays
	 * null until set.
	 */
	private List bugAssigneeInfoList = null;
	private String userNo = null;
	private String assignee = null;
	private String comments = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getBugNo() {
		return bugNo;
	}

	public void setBugNo(String bugNo) {
		this.bugNo = bugNo;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getAssigneeType() {
		return assigneeType;
	}

	public void setAssigneeType(int assigneeType) {
		this.assigneeType = assigneeType;
	}

	public List getBugAssigneeInfoList() {
		return bugAssigneeInfoList;
	}

	public void setBugAssigneeInfoList(List bugAssigneeInfoList) {
		this.bugAssigneeInfoList = bugAssigneeInfoList;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
}
