/*
 * Links a board to a scheme, with idx, multiSelect and showLocation as plain int settings
 * defaulting to 0. The three String keys default to null rather than empty, so callers comparing
 * them must check for null first.
 */
package kr.co.quadafen.mywork.board.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * BoardSchemeInfo(relation info) vo class
 
 *
 */
public class BoardSchemeInfo extends BaseObject {
	/**
	 * An explicit serialVersionUID stops Java serialization from computing one from the class
	 * shape.
	 */
	private static final long serialVersionUID = -1629632661264526721L;
	
	private String no = null;
	private String boardNo = null;
	private String schemeNo = null;

	private int idx = 0;
	private int multiSelect = 0;
	private int showLocation = 0;

	public int getShowLocation() {
		return showLocation;
	}

	public void setShowLocation(int showLocation) {
		this.showLocation = showLocation;
	}

	public int getMultiSelect() {
		return multiSelect;
	}

	public void setMultiSelect(int multiSelect) {
		this.multiSelect = multiSelect;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getSchemeNo() {
		return schemeNo;
	}

	public void setSchemeNo(String schemeNo) {
		this.schemeNo = schemeNo;
	}

	public String getBoardNo() {
		return boardNo;
	}

	public void setBoardNo(String boardNo) {
		this.boardNo = boardNo;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}
}
