/*
 * Declares the menu operations: menu create, update, delete and lookup, the access-group links on
 * a menu, reordering, menu groups and their holder assignments. Every method may fail with
 * RemoteException or SQLException, and the list-returning methods return raw lists except
 * getMenuList.
 */
package kr.co.quadafen.mywork.menu;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.menu.model.Menu;
import kr.co.quadafen.mywork.menu.model.MenuAccessInfo;
import kr.co.quadafen.mywork.menu.model.MenuGroup;
import kr.co.quadafen.mywork.menu.model.MenuGroupInfo;
import kr.co.quadafen.mywork.menu.model.MenuSearchParameter;

public interface MenuService {
    /**
     * MenuServiceBase returns the same Menu object with its generated number filled in.
     */
    public Menu addMenu(Menu menu) throws RemoteException, SQLException;
    
    public int updateMenu(Menu menu) throws RemoteException, SQLException;
    
    /**
     * Returns the affected-row count from the backing store.
     */
    public int deleteMenu(int no) throws RemoteException, SQLException;
    
    public Menu getMenuByNo(int no) throws RemoteException, SQLException;
    
    public List getAccessGroupList(int no) throws RemoteException, SQLException;
    
    public List getMenuListByGroupId(int groupId) throws RemoteException, SQLException;
    
    public List getSelectedMenuList(int no) throws RemoteException, SQLException;
    
    /**
     * Filters are carried in a MenuSearchParameter object rather than in separate arguments.
     */
    public List getAccessibleMenuList (MenuSearchParameter menuSearchParameter) throws RemoteException, SQLException;
    
    public List getChildMenuGroupList (int holderId) throws RemoteException, SQLException;

    /**
     * The access group is passed as a String, while menu numbers are ints.
     */
    public MenuAccessInfo addAccessGroup(Menu menu, String groupNo) throws RemoteException, SQLException;

    public int deleteAccessGroup(Menu menu, String groupNo) throws RemoteException, SQLException;

    /**
     * MenuServiceBase swaps ordering with a neighbouring menu and returns 0.
     */
    public int lowerMenu(int menuNo) throws RemoteException, SQLException;

    public MenuGroup addMenuGroup(MenuGroup menuGroup) throws RemoteException, SQLException;
    
    public int updateMenuGroup(MenuGroup menuGroup) throws RemoteException, SQLException;
    
    public int deleteMenuGroup(int no) throws RemoteException, SQLException;
    
    public MenuGroup getMenuGroupByNo(int no) throws RemoteException, SQLException;

    public List getMenuGroupList() throws RemoteException, SQLException;

    /**
     * Links one number to a menu group and returns the stored link with its generated number.
     */
    public MenuGroupInfo assignHolder(int menuGroupNo, int assignNo) throws RemoteException, SQLException;

    public int deleteHolder(int menuGroupNo, int assignedNo) throws RemoteException, SQLException;

    public List getAssignedMenuList(int menuGroupNo) throws RemoteException, SQLException;

    public List<Menu> getMenuList(Menu search) throws RemoteException, SQLException;
}
