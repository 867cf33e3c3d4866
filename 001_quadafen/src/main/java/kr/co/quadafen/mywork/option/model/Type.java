package kr.co.quadafen.mywork.option.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class Type extends BaseObject {
	private static final long serialVersionUID = 1L;
}
