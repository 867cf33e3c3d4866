/*
 * Data holder for a menu group: an int no starting at 0 and a name starting at null, both with
 * plain getters and setters.
 */
package kr.co.quadafen.mywork.menu.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class MenuGroup extends BaseObject {
	private static final long serialVersionUID = 1L;

	private int no = 0;
	private String name = null;

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
