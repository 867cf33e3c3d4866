/*
 * Implements MenuService as thin calls to named statements in the "Menu" namespace of an iBATIS
 * SqlMapClient. The client comes from SqlMapConfig when each instance is built. Most methods pass
 * their argument straight through. A few wrap their arguments in a MenuAccessInfo, MenuGroupInfo
 * or MenuSearchParameter because the statement takes one parameter object. Inserts copy the
 * generated key back onto the object they return, and lowerMenu reads two rows and writes both
 * back with their order values swapped.
 */
package kr.co.quadafen.mywork.menu;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.menu.model.Menu;
import kr.co.quadafen.mywork.menu.model.MenuAccessInfo;
import kr.co.quadafen.mywork.menu.model.MenuGroup;
import kr.co.quadafen.mywork.menu.model.MenuGroupInfo;
import kr.co.quadafen.mywork.menu.model.MenuSearchParameter;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MenuServiceBase implements MenuService {

    private Log log = LogFactory.getLog(getClass());

    private SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();
    public SqlMapClient getSqlMap(){
        return this.sqlMap;
    }
    /**
     * Each call returns a new object rather than a shared instance.
     */
    public static MenuServiceBase instance()
    {
        return new MenuServiceBase();
    }

    /**
     * 메뉴를 추가한다.
     */
    public Menu addMenu( Menu menu ) throws SQLException {
        // The insert's generated key is unboxed from Integer, so a null key would end in a
        // NullPointerException.
        int no = (Integer)sqlMap.insert("Menu.addMenu",menu);
        menu.setNo(no);
        return menu;
    }
    /**
     * 메뉴를 수정한다.
     */
    public int updateMenu( Menu menu ) throws SQLException {
        return sqlMap.update("Menu.updateMenu",menu);
    }

    public int deleteMenu(int no) throws SQLException {
    	return sqlMap.update("Menu.deleteMenu",no);
	}
    

    /**
     * 해당 메뉴를 가져온다.
     */
    public Menu getMenuByNo( int no ) throws SQLException {
        return (Menu)sqlMap.queryForObject("Menu.getMenuByNo",no);
    }

    public List getAccessGroupList(int no) throws SQLException {
    	return sqlMap.queryForList("Menu.getAccessGroupList", no);
    }
    
    public List getMenuListByGroupId(int groupId) throws SQLException {
    	MenuSearchParameter menuSearchParameter = new MenuSearchParameter();
    	menuSearchParameter.setGroupId(groupId);
    	// The statement takes a parameter object, so the group id is wrapped in a
    	// MenuSearchParameter with only groupId set.
    	return sqlMap.queryForList("Menu.getMenuListByGroupId", menuSearchParameter);
    }

    public List getSelectedMenuList(int no) throws SQLException {
    	return sqlMap.queryForList("Menu.getSelectedMenuList", no);
    }

    public List getAccessibleMenuList(MenuSearchParameter menuSearchParameter)
    throws SQLException {
    	return sqlMap.queryForList("Menu.getAccessibleMenuList", menuSearchParameter);
    }
    
    public List getChildMenuGroupList(int holderId) throws SQLException {
    	return sqlMap.queryForList("Menu.getChildMenuGroupList", holderId);
    }

    public MenuAccessInfo addAccessGroup(Menu menu, String groupNo) throws SQLException {
    	MenuAccessInfo menuAccessInfo = new MenuAccessInfo();
    	// The link record is keyed by the menu's number and the group number; the rest of the Menu
    	// is not used.
    	menuAccessInfo.setMenuNo(menu.getNo());
    	menuAccessInfo.setAssignedAccessGroup(groupNo);

        int no = (Integer)sqlMap.insert("Menu.addAccessGroup",menuAccessInfo);
        menuAccessInfo.setNo(no);
        return menuAccessInfo;
    }

    public int deleteAccessGroup(Menu menu, String groupNo) throws SQLException {
    	MenuAccessInfo menuAccessInfo = new MenuAccessInfo();
    	menuAccessInfo.setMenuNo(menu.getNo());
    	menuAccessInfo.setAssignedAccessGroup(groupNo);

    	// The delete identifies the row by the same menu-number and group pair that addAccessGroup
    	// stores.
    	return sqlMap.delete("Menu.deleteAccessGroup",menuAccessInfo);
    }

    public int lowerMenu(int menuNo) throws SQLException {
        // The statement is expected to return the menu and the neighbour it trades places with, as
        // Menu rows carrying number and idx.
        List menuNoIdxList = sqlMap.queryForList("Menu.getMenuNoIdxForLowerMenu", menuNo);
        // Any result other than exactly two rows leaves ordering untouched.
        if(menuNoIdxList.size() == 2){
            Menu menuToLower = (Menu)menuNoIdxList.get(0);
            Menu menuToUpper = (Menu)menuNoIdxList.get(1);
            
            // Swap example: if the first row has idx 3 and the second idx 4, the first is saved
            // with 4 and the second with 3.
            int idxTemp = menuToLower.getIdx();
            menuToLower.setIdx(menuToUpper.getIdx());
            menuToUpper.setIdx(idxTemp);
            
            // Both rows are written back through the same statement, one update each.
            sqlMap.update("Menu.updateMenuIdx", menuToLower);
            sqlMap.update("Menu.updateMenuIdx", menuToUpper);
            
            
            
        }
        
        // Returns 0 whether or not a swap happened, so callers cannot tell the cases apart from
        // the result.
        return 0;
    }
    
    /**
     * 메뉴 그룹을 추가한다.
     */
    public MenuGroup addMenuGroup( MenuGroup menuGroup ) throws SQLException {
        int no = (Integer)sqlMap.insert("Menu.addMenuGroup",menuGroup);
        menuGroup.setNo(no);
        return menuGroup;
    }
    /**
     * 메뉴 그룹을 수정한다.
     */
    public int updateMenuGroup( MenuGroup menuGroup ) throws SQLException {
        return sqlMap.update("Menu.updateMenuGroup",menuGroup);
    }
    
    /**
     * 메뉴 그룹을 삭제한다.
     */
    public int deleteMenuGroup( int no ) throws SQLException {
        return sqlMap.delete("Menu.deleteMenuGroup",no);
    }

    /**
     * 해당 메뉴 그룹을 가져온다.
     */
    public MenuGroup getMenuGroupByNo( int no ) throws SQLException {
        return (MenuGroup)sqlMap.queryForObject("Menu.getMenuGroupByNo",no);
    }

    public List getMenuGroupList() throws SQLException {
    	return sqlMap.queryForList("Menu.getMenuGroupList");
    }
    
    public MenuGroupInfo assignHolder(int menuGroupNo, int assignNo) throws SQLException {
    	MenuGroupInfo menuGroupInfo = new MenuGroupInfo();
    	menuGroupInfo.setMenuGroupNo(menuGroupNo);
    	// The assigned number goes into assignedMenu, and the pair forms the holder link row.
    	menuGroupInfo.setAssignedMenu(assignNo);

        int no = (Integer)sqlMap.insert("Menu.assignHolder",menuGroupInfo);
        menuGroupInfo.setNo(no);
        return menuGroupInfo;
    }

    public int deleteHolder(int menuGroupNo, int assignedNo) throws SQLException {
    	MenuGroupInfo menuGroupInfo = new MenuGroupInfo();
    	menuGroupInfo.setMenuGroupNo(menuGroupNo);
    	menuGroupInfo.setAssignedMenu(assignedNo);
    	return sqlMap.delete("Menu.deleteHolder",menuGroupInfo);
    }

    public List getAssignedMenuList(int menuGroupNo) throws SQLException {
    	return sqlMap.queryForList("Menu.getAssignedMenuList", menuGroupNo);
    }

    public List<Menu> getMenuList(Menu search) throws SQLException {
        // The raw list from queryForList is returned as List<Menu> unchecked, so its elements are
        // Menu only if the statement maps to Menu.
        return sqlMap.queryForList("Menu.getMenuList", search);
    }
}
