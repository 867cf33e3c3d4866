/*
 * Carries one record number with its largest num and idx values, each defaulting to 0 until set.
 */
package kr.co.quadafen.mywork.board.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * board max num and max idx.
 
 *
 */
public class BoardMaxNumMaxIdx  extends BaseObject {
	private int no = 0;
	private int maxNum = 0;
	private int maxIdx = 0;

	public int getMaxIdx() {
		return maxIdx;
	}

	public void setMaxIdx(int maxIdx) {
		this.maxIdx = maxIdx;
	}

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public int getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}
}
