package kr.co.quadafen.mywork.businessProcess.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class BusinessStatusInfo extends BaseObject {
	private static final long serialVersionUID = 1L;
}
