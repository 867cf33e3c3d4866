/*
 * Mutable holder of two ints, no and maxIdx, both starting at 0, with plain accessors and no range
 * checks.
 */
package kr.co.quadafen.mywork.category.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class CategoryInfoMaxIdx extends BaseObject{
	private int no = 0;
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
}
