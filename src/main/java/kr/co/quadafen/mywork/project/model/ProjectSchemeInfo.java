/*
 * Holds one project-to-scheme record: two string keys (projectNo, schemeNo) and four int values
 * (no, idx, multiSelect, showLocation). Its getters and setters store values as given, with no
 * checks.
 */
package kr.co.quadafen.mywork.project.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class ProjectSchemeInfo extends BaseObject {

	private static final long serialVersionUID = -1629632661264526721L;

	/**
	 * The ints default to 0 and both strings to null, so an unset record reads as zeros and nulls.
	 */
	private int no = 0;
	private String projectNo = null;
	private String schemeNo = null;
	private int idx = 0;
	private int multiSelect = 0;
	private int showLocation = 0;

	/**
	 * @return the showLocation
	 */
	public int getShowLocation() {
		return showLocation;
	}

	/**
	 * @param showLocation
	 *            the showLocation to set
	 */
	public void setShowLocation(int showLocation) {
		this.showLocation = showLocation;
	}

	public int getMultiSelect() {
		return multiSelect;
	}

	public void setMultiSelect(int multiSelect) {
		this.multiSelect = multiSelect;
	}

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public String getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}

	public String getSchemeNo() {
		return schemeNo;
	}

	public void setSchemeNo(String schemeNo) {
		this.schemeNo = schemeNo;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}
}
