/*
 * Bean for one board: its no as a String key and boardName, both null until set; BoardAccessGroup
 * refers to it by boardNo.
 */
package kr.co.quadafen.mywork.board.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class Board extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String boardName = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getBoardName() {
		return boardName;
	}

	public void setBoardName(String boardName) {
		this.boardName = boardName;
	}
}
