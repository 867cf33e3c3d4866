/*
 * Holds the state of a logged-in user: the user record, the active group, the groups held, the
 * current menu and a selected-menu list. The group list stays null until the first add, and both
 * removals treat null as empty.
 */
package kr.co.quadafen.mywork.user.model;

import java.util.ArrayList;
import java.util.List;

import kr.co.quadafen.mywork.common.model.BaseObject;
import kr.co.quadafen.mywork.menu.model.Menu;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * UserInfo Class
 * Login 하면 생성되는 UserInfo Object로 사용 중인 user 정보를 담고 있는 class
 * 
 */
public class UserInfo extends BaseObject {
	private Log log = LogFactory.getLog(getClass());
	private User user = null;
	private UserGroup userGroup = null; 
	
	private Menu currentMenu = null;	// 현재 메뉴
	private List selectedMenuList = null;	// 현재 메뉴 핫백
	private List userGroupList = null;
	
	public List getUserGroupList() {
		return userGroupList;
	}
	public void setUserGroupList(List userGroupList) {
		this.userGroupList = userGroupList;
	}

	public UserGroup getUserGroup() {
		return userGroup;
	}
	
	public void setUserGroup(UserGroup userGroup) {
		this.userGroup = userGroup;
	}
	
	/**
	 * Creates the list on first use and returns the size after adding, 1 the first time.
	 */
	public int addUserGroup(UserGroup userGroup) {
		if(this.userGroupList == null) {
			this.userGroupList = new ArrayList();
		}
		this.userGroupList.add(userGroup);
		
		return this.userGroupList.size();
	}
	
	/**
	 * Uses UserGroup equality; false when the list was never created.
	 */
	public boolean removeUserGroup(UserGroup userGroup) {
		return this.userGroupList != null && this.userGroupList.remove(userGroup);
	}

	public void removeUserGroup(String groupNo) {
		if(this.userGroupList != null) {
			for(int i=0; i<this.userGroupList.size(); i++) {
				UserGroup userGroup = (UserGroup)this.userGroupList.get(i);
				if(userGroup.getNo().equals(groupNo)) {
					// Stepping i back after a removal rechecks the element that shifted into slot
					// i, so every group with that number goes: numbers [1,1,2] and groupNo "1"
					// leave only the 2.
					this.userGroupList.remove(i--);
				}
			}
		}
	}
	
	public User getUser() {
		return user;
	}
	
	public void setUser(User user) {
		this.user = user;
	}

	public Menu getCurrentMenu() {
		return currentMenu;
	}

	public void setCurrentMenu(Menu currentMenu) {
		this.currentMenu = currentMenu;
	}

	public List getSelectedMenuList() {
		return selectedMenuList;
	}

	public void setSelectedMenuList(List selectedMenuList) {
		this.selectedMenuList = selectedMenuList;
	}
}
