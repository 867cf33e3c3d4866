/*
 * Data holder for a project with a no and a projectName, both strings that start as null and are
 * set and read with no checks.
 */
package kr.co.quadafen.mywork.project.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class Project extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String projectName = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
}
