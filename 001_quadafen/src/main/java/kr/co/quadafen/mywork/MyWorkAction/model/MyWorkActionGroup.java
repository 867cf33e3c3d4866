package kr.co.quadafen.mywork.MyWorkAction.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class MyWorkActionGroup extends BaseObject {
	private static final long serialVersionUID = 1L;
}
