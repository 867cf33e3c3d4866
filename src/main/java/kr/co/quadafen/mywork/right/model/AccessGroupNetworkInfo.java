/*
 * Links an access group number to one assigned network: the network's number, name, description,
 * IP and netmask. Its Korean comments say the IP and netmask are kept as 32-character binary
 * strings. The setters store any string unchanged and check neither length nor digits.
 */
package kr.co.quadafen.mywork.right.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class AccessGroupNetworkInfo extends BaseObject{

	private String no = null;  /* 접근그룹의 IP대역 번호 */
	private String accessGroupNo = null;  /* 접근그룹 번호 */
	private String assignedNetworkNo = null; /* 할당된 네트웍 번호 */
	private String assignedNetworkName = null; /* 할당된 네트웍 이름 */
	private String assignedNetworkDescription = null; /* 할당된 네트웍 설명 */
	private String assignedIp = null; /* 할당된 ip (32자리 2진 문자열) */
	private String assignedNetmask = null; /* 할당된 netmask (32자리 2진 문자열) */
	
	
	public String getNo() {
		return no;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public String getAccessGroupNo() {
		return accessGroupNo;
	}
	public void setAccessGroupNo(String accessGroupNo) {
		this.accessGroupNo = accessGroupNo;
	}
	public String getAssignedNetworkNo() {
		return assignedNetworkNo;
	}
	public void setAssignedNetworkNo(String assignedNetworkNo) {
		this.assignedNetworkNo = assignedNetworkNo;
	}
	public String getAssignedNetworkName() {
		return assignedNetworkName;
	}
	public void setAssignedNetworkName(String assignedNetworkName) {
		this.assignedNetworkName = assignedNetworkName;
	}
	public String getAssignedNetworkDescription() {
		return assignedNetworkDescription;
	}
	public void setAssignedNetworkDescription(String assignedNetworkDescription) {
		this.assignedNetworkDescription = assignedNetworkDescription;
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
