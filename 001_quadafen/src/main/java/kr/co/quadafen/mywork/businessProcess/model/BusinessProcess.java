package kr.co.quadafen.mywork.businessProcess.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class BusinessProcess extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}
}
