/*
 * Bean for one bug in a project that also carries status fields: a status label and statusNo, a
 * seq, a userNo, comments and the assignees of that status. owner holds a full User while userNo
 * is only a key, and nothing in this class keeps the two in step.
 */
package kr.co.quadafen.mywork.bug.model;

import java.util.List;

import kr.co.quadafen.mywork.user.model.User;
import kr.co.quadafen.mywork.common.model.BaseObject;

public class Bug extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String projectNo = null;
	private String title = null;
	private String status = null;
	private String comments = null;
	private User owner = null;
	private int seq = 0;
	private String statusNo = null;
	private String userNo = null;
	/**
	 * Typed list of BugAssigneeInfo, each of which points back to a status by bugStatusNo. It is
	 * null, not empty, until set.
	 */
	private List<BugAssigneeInfo> bugAssigneeInfo = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public User getOwner() {
		return owner;
	}

	public void setOwner(User owner) {
		this.owner = owner;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getStatusNo() {
		return statusNo;
	}

	public void setStatusNo(String statusNo) {
		this.statusNo = statusNo;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public List<BugAssigneeInfo> getBugAssigneeInfo() {
		return bugAssigneeInfo;
	}

	public void setBugAssigneeInfo(List<BugAssigneeInfo> bugAssigneeInfo) {
		this.bugAssigneeInfo = bugAssigneeInfo;
	}

	public String getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
