/*
 * Links one board, by boardNo, to one group granted access to it. accessGroupType and accessRight
 * are bare ints, 0 until set.
 */
package kr.co.quadafen.mywork.board.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class BoardAccessGroup extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String boardNo = null;
	private String accessGroupNo = null;
	/**
	 * Same shape as the process grants that BusinessProcessServiceBase.addAccessGroup builds,
	 * where the type is a statics.UserType and the right a statics.AccessType.
	 */
	private int accessGroupType = 0;
	private int accessRight = 0;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getBoardNo() {
		return boardNo;
	}

	public void setBoardNo(String boardNo) {
		this.boardNo = boardNo;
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
