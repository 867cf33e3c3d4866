/*
 * Data holder for a business process with a no, a processName and a description, all strings that
 * start as null and are set and read with no checks.
 */
package kr.co.quadafen.mywork.businessProcess.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class BusinessProcess extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String processName = null;
	/**
	 * May stay null; nothing in this class requires it.
	 */
	private String description = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
