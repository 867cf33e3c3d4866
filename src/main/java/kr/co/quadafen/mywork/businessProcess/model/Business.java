/*
 * Carries a business through BusinessProcessServiceBase. addBusiness inserts it, then builds its
 * first status at the process's start step from its userNo and comments. moveBusinessStatus later
 * points it at each new status, and findBusiness fills businessAssigneeInfo with the current
 * status's assignees.
 */
package kr.co.quadafen.mywork.businessProcess.model;

import java.util.List;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * A business run through a process; statusNo is its current status (stepNo, stepName).
 */
public class Business extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String processNo = null;
	private String subject = null;
	/**
	 * Holds the user who added the business; addBusiness makes this user the first status's only
	 * assignee, typed as UserType.USER.
	 */
	private String userNo = null;
	/**
	 * Copied into the first status by addBusiness, so the business and that status start with the
	 * same text.
	 */
	private String comments = null;
	private String statusNo = null;
	private int seq = 0;
	private String stepNo = null;
	private String stepName = null;
	/**
	 * Raw List that findBusiness overwrites with the result of findBusinessAssigneeList, replacing
	 * whatever it held.
	 */
	private List businessAssigneeInfo = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getStatusNo() {
		return statusNo;
	}

	public void setStatusNo(String statusNo) {
		this.statusNo = statusNo;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getStepNo() {
		return stepNo;
	}

	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}

	public String getStepName() {
		return stepName;
	}

	public void setStepName(String stepName) {
		this.stepName = stepName;
	}

	public List getBusinessAssigneeInfo() {
		return businessAssigneeInfo;
	}

	public void setBusinessAssigneeInfo(List businessAssigneeInfo) {
		this.businessAssigneeInfo = businessAssigneeInfo;
	}
}
