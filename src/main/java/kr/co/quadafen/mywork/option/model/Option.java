/*
 * Data holder for an option with a no, a typeNo, a name, a value and an int idx; strings start as
 * null, idx at 0, and nothing is checked.
 */
package kr.co.quadafen.mywork.option.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class Option extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String typeNo = null;
	private String name = null;
	/**
	 * A String, so any conversion is left to the reader.
	 */
	private String value = null;
	private int idx = 0;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getTypeNo() {
		return typeNo;
	}

	public void setTypeNo(String typeNo) {
		this.typeNo = typeNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}
}
