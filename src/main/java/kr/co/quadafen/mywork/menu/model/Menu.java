/*
 * Data holder for a menu entry with an int no, an int idx, the int groupId and a name; the ints
 * start at 0, and all fields are set and read with no checks.
 */
package kr.co.quadafen.mywork.menu.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class Menu extends BaseObject {
	private static final long serialVersionUID = 1L;

	private int no = 0;
	private int idx = 0;
	private int groupId = 0;
	private String name = null;

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
