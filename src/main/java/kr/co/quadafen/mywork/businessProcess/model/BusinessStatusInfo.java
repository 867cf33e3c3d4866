/*
 * Carries one status row of a business together with its nested assignee list, so a single object
 * can cross a remote call with both; every field is a plain property with no checks, and seq
 * starts at 0.
 */
package kr.co.quadafen.mywork.businessProcess.model;

import java.util.List;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * One status of a business: the step it reached, who moved it there, and its assignees.
 */
public class BusinessStatusInfo extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String businessNo = null;
	private int seq = 0;
	private String stepNo = null;
	private String stepName = null;
	private String userNo = null;
	private String comments = null;
	/**
	 * Raw List, so elements must be cast when read; it starts as null, not empty, so callers check
	 * for null before iterating.
	 */
	private List businessAssigneeInfoList = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getBusinessNo() {
		return businessNo;
	}

	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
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

	public List getBusinessAssigneeInfoList() {
		return businessAssigneeInfoList;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through this object.
	 */
	public void setBusinessAssigneeInfoList(List businessAssigneeInfoList) {
		this.businessAssigneeInfoList = businessAssigneeInfoList;
	}
}
