/*
 * Data holder linking a project, by projectNo, to an access group, by accessGroupNo, with an int
 * group type and an int access right; every field is set and read with no checks.
 */
package kr.co.quadafen.mywork.project.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class ProjectAccessGroup extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String projectNo = null;
	private String accessGroupNo = null;
	private int accessGroupType = 0;
	/**
	 * Starts at 0, and the setter takes any int with no range check.
	 */
	private int accessRight = 0;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}

	public String getAccessGroupNo() {
		return accessGroupNo;
	}

	public void setAccessGroupNo(String accessGroupNo) {
		this.accessGroupNo = accessGroupNo;
	}

	public int getAccessGroupType() {
		return accessGroupType;
	}

	public void setAccessGroupType(int accessGroupType) {
		this.accessGroupType = accessGroupType;
	}

	public int getAccessRight() {
		return accessRight;
	}

	public void setAccessRight(int accessRight) {
		this.accessRight = accessRight;
	}
}
