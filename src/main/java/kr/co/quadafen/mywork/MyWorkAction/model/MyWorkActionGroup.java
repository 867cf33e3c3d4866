/*
 * Plain bean for one method group: its no, kept as a String key, and methodGroupName, both null
 * until set.
 */
package kr.co.quadafen.mywork.MyWorkAction.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class MyWorkActionGroup extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String methodGroupName = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getMethodGroupName() {
		return methodGroupName;
	}

	public void setMethodGroupName(String methodGroupName) {
		this.methodGroupName = methodGroupName;
	}
}
