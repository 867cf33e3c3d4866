/*
 * Holds a role's integer right and name, together with an access group type and an IP and netmask
 * string. The setters check nothing.
 */
package kr.co.quadafen.mywork.right.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class RoleRight extends BaseObject{  
	
	/**
	 * roleRight and accessGroupType default to 0, and the strings to null, until their setters are
	 * called.
	 */
	private int roleRight; /* 롤 권한 */
	private String roleName; /* 롤 권한 이름 */ 
	private int accessGroupType; /* 접근그룹 타입 */ 
	private String assignedIp;  /* ip */
	private String assignedNetmask;  /* netmask */
	
	
	public int getRoleRight() {
		return roleRight;
	}
	public void setRoleRight(int roleRight) {
		this.roleRight = roleRight;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public int getAccessGroupType() {
		return accessGroupType;
	}
	public void setAccessGroupType(int accessGroupType) {
		this.accessGroupType = accessGroupType;
	}
	public String getAssignedIp() {
		return assignedIp;
	}
	public void setAssignedIp(String assignedIp) {
		this.assignedIp = assignedIp;
	}
	public String getAssignedNetmask() {
		return assignedNetmask;
	}
	public void setAssignedNetmask(String assignedNetmask) {
		this.assignedNetmask = assignedNetmask;
	}
 

}
