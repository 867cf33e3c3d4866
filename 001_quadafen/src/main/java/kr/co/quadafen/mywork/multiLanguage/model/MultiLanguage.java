package kr.co.quadafen.mywork.multiLanguage.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class MultiLanguage extends BaseObject {
	private static final long serialVersionUID = 1L;
}
