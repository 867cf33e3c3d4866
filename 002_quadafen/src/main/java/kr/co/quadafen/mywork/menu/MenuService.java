package kr.co.quadafen.mywork.menu;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.menu.model.Menu;
import kr.co.quadafen.mywork.menu.model.MenuAccessInfo;
import kr.co.quadafen.mywork.menu.model.MenuSearchParameter;
import kr.co.quadafen.mywork.right.model.AccessGroup;

/**
 * Menu access, ordering and group assignment; implementations may throw RemoteException when used
 * remotely.
 */
public interface MenuService {
	
	public List<Menu> getMenuList(Menu search) throws RemoteException, SQLException;

	public Menu addMenu(Menu search) throws RemoteException, SQLException;
	
	public int updateMenu(Menu search) throws RemoteException, SQLException;
	
	/**
	 * Moves the menu one place down in its ordering and returns how many rows changed.
	 */
	public int lowerMenu(String no) throws RemoteException, SQLException;
	
	public int deleteMenu(String no) throws RemoteException, SQLException;

	public Menu getMenuByNo(String no) throws RemoteException, SQLException;

	public List<AccessGroup> getAccessGroupList(String no) throws RemoteException, SQLException;
	
	public MenuAccessInfo addAccessGroup(Menu menu, String no) throws RemoteException, SQLException;

	public int deleteAccessGroup(Menu menu, String no) throws RemoteException, SQLException;

	/**
	 * The meaning of no here rests with the implementation's query.
	 */
	public List<Menu> getSelectedMenuList(String no) throws RemoteException, SQLException;

	public List<Menu> getAccessibleMenuList(MenuSearchParameter menuSearchParameter) throws RemoteException, SQLException;
	
}
