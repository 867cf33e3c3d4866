/*
 * Data holder linking a process, by processNo, to an access group, by accessGroupNo, with an int
 * access right and an int group type; every field is set and read with no checks.
 */
package kr.co.quadafen.mywork.businessProcess.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class BusinessProcessAccessGroup extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String processNo = null;
	private String accessGroupNo = null;
	/**
	 * Starts at 0, and the setter accepts any int without a range check.
	 */
	private int accessRight = 0;
	private String no = null;
	private int accessGroupType = 0;

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getAccessGroupNo() {
		return accessGroupNo;
	}

	public void setAccessGroupNo(String accessGroupNo) {
		this.accessGroupNo = accessGroupNo;
	}

	public int getAccessRight() {
		return accessRight;
	}

	public void setAccessRight(int accessRight) {
		this.accessRight = accessRight;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public int getAccessGroupType() {
		return accessGroupType;
	}

	public void setAccessGroupType(int accessGroupType) {
		this.accessGroupType = accessGroupType;
	}
}
