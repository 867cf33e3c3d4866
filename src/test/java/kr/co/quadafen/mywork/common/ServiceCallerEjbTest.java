/*
 * Checks that services from ServiceCallUtil with types 2 and 3 behave like type 1. For each type,
 * a user, a menu and a category scheme are added through that type's service and read back through
 * type 1. PasswordMismatchException and ExistedCategorySchemeException must arrive as their own
 * types. A lookup of a service with nothing bound must surface as NameNotFoundException. tearDown
 * deletes every row prefixed sce_ after each test, so the fixed menu and scheme names can be
 * reused by the next type.
 */
package kr.co.quadafen.mywork.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.naming.NameNotFoundException;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.category.CategoryService;
import kr.co.quadafen.mywork.category.exception.ExistedCategorySchemeException;
import kr.co.quadafen.mywork.category.model.CategoryScheme;
import kr.co.quadafen.mywork.menu.MenuService;
import kr.co.quadafen.mywork.menu.model.Menu;
import kr.co.quadafen.mywork.network.NetworkService;
import kr.co.quadafen.mywork.user.UserService;
import kr.co.quadafen.mywork.user.exception.PasswordMismatchException;
import kr.co.quadafen.mywork.user.model.User;
import kr.co.quadafen.mywork.util.ServiceCallUtil;
import kr.co.quadafen.util.PassWord;

import org.junit.After;
import org.junit.Test;

/**
 * Service types 2 (local EJB) and 3 (remote EJB) through the container stand-in under stubs/:
 * users, menus and categories against type 1 on the same data.
 */
public class ServiceCallerEjbTest {

	@After
	public void tearDown() throws Exception {
		TestDb.update("DELETE FROM users WHERE user_id LIKE 'sce\\_%'");
		TestDb.update("DELETE FROM menu WHERE name LIKE 'sce\\_%'");
		TestDb.update("DELETE FROM category_scheme WHERE scheme_name LIKE 'sce\\_%'");
	}

	private void sameAsType1(int type) throws Exception {
		UserService type1 = (UserService) ServiceCallUtil.call(UserService.class, 1);
		UserService ejb = (UserService) ServiceCallUtil.call(UserService.class, type);
		// The user id carries the type number.
		String id = "sce_user" + type;
		User user = new User();
		user.setUserId(id);
		// The stored password is the output of PassWord.makeAndGetPassWord, while login takes the
		// plain text.
		user.setPassword(PassWord.makeAndGetPassWord("secret"));
		String no = ejb.addUser(user);
		assertEquals(no, type1.findUser(id).getNo());
		assertEquals(no, ejb.findUser(id).getNo());
		assertTrue(ejb.login(id, "secret"));
		try {
			ejb.login(id, "wrong");
			fail();
		} catch (PasswordMismatchException e) {
		}

		MenuService menus1 = (MenuService) ServiceCallUtil.call(MenuService.class, 1);
		MenuService menusEjb = (MenuService) ServiceCallUtil.call(MenuService.class, type);
		Menu menu = new Menu();
		menu.setGroupId(1);
		menu.setName("sce_menu");
		int menuNo = menusEjb.addMenu(menu).getNo();
		assertEquals("sce_menu", menus1.getMenuByNo(menuNo).getName());
		// Both services read the same menu rows, so group 1 lists the same count.
		assertEquals(menus1.getMenuListByGroupId(1).size(), menusEjb.getMenuListByGroupId(1).size());

		CategoryService categories1 = (CategoryService) ServiceCallUtil.call(CategoryService.class, 1);
		CategoryService categoriesEjb = (CategoryService) ServiceCallUtil.call(CategoryService.class, type);
		CategoryScheme scheme = new CategoryScheme();
		scheme.setSchemeName("sce_scheme");
		String schemeNo = categoriesEjb.addCategoryScheme(scheme);
		assertEquals("sce_scheme", categories1.findCategoryScheme(schemeNo).getSchemeName());
		assertEquals("sce_scheme", categoriesEjb.findCategoryScheme(schemeNo).getSchemeName());
		try {
			// Repeating the scheme name must raise the service's own exception through this call
			// path too.
			categoriesEjb.addCategoryScheme(scheme);
			fail();
		} catch (ExistedCategorySchemeException e) {
		}
	}

	@Test
	public void localEjbGivesTheSameAsType1() throws Exception {
		sameAsType1(2);
	}

	@Test
	public void remoteEjbGivesTheSameAsType1() throws Exception {
		sameAsType1(3);
	}

	/** NetworkService has no implementation, so nothing is bound under its names. */
	@Test
	public void anUnboundNameComesBackAsTheNamingError() throws Exception {
		// Both types must fail the same way for a service with nothing bound.
		for (int type = 2; type <= 3; type++) {
			try {
				ServiceCallUtil.call(NetworkService.class, type);
				fail();
			} catch (NameNotFoundException e) {
			}
		}
	}
}
