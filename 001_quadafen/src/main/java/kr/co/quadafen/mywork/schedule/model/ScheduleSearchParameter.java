package kr.co.quadafen.mywork.schedule.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class ScheduleSearchParameter extends BaseObject {
	private static final long serialVersionUID = 1L;
}
