package kr.co.quadafen.mywork.menu.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class Menu extends BaseObject {
	private static final long serialVersionUID = 1L;

	private int no = 0;
	private int idx = 0;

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
}
