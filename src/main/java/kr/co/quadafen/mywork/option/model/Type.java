/*
 * Data holder with a no and a name, both strings that stay null until set and are read back with
 * no checks.
 */
package kr.co.quadafen.mywork.option.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class Type extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String name = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
