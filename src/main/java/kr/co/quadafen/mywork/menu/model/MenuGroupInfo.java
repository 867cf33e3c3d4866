package kr.co.quadafen.mywork.menu.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * 메뉴 그룹 할당 정보를 담기 위한 클래스이다.
 */

public class MenuGroupInfo extends BaseObject {

	/**
	 * Generated key of the assignment record, set after insert.
	 */
	private int no;
	
	/**
	 * Menu group the holder is assigned to.
	 */
	private int menuGroupNo;
	
	/**
	 * Number of the menu assigned to the group; together with menuGroupNo it identifies the link
	 * on delete.
	 */
	private int assignedMenu;

	/**
	 * @return no을 돌려준다.
	 */
	public int getNo() {
		return no;
	}

	/**
	 * @param no no을 설정한다.
	 */
	public void setNo(int no) {
		this.no = no;
	}

    /**
     * @return menuGroupNo을 돌려준다.
     */
    public int getMenuGroupNo() {
        return menuGroupNo;
    }

    /**
     * @param menuGroupNo menuGroupNo을 설정한다.
     */
    public void setMenuGroupNo(int menuGroupNo) {
        this.menuGroupNo = menuGroupNo;
    }

    /**
     * @return assignedMenu을 돌려준다.
     */
    public int getAssignedMenu() {
        return assignedMenu;
    }

    /**
     * @param assignedMenu assignedMenu을 설정한다.
     */
    public void setAssignedMenu(int assignedMenu) {
        this.assignedMenu = assignedMenu;
    }
    
}
