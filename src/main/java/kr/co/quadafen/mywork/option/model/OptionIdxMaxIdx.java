/*
 * Pairs two ints, idx and maxIdx, both starting at 0, in one serializable object so both can be
 * returned together.
 */
package kr.co.quadafen.mywork.option.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class OptionIdxMaxIdx extends BaseObject {
	private static final long serialVersionUID = 1L;

	private int idx = 0;
	private int maxIdx = 0;

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public int getMaxIdx() {
		return maxIdx;
	}

	public void setMaxIdx(int maxIdx) {
		this.maxIdx = maxIdx;
	}
}
