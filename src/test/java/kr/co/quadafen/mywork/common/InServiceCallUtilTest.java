/*
 * Gets a UserService through InServiceCallUtil with type 1, adds a user and checks that findUser
 * returns its key. An unknown id must raise UserNotFoundException as its own type. tearDown
 * removes users whose ids begin with iscu_.
 */
package kr.co.quadafen.mywork.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import kr.co.quadafen.mywork.TestDb;
import kr.co.quadafen.mywork.user.UserService;
import kr.co.quadafen.mywork.user.exception.UserNotFoundException;
import kr.co.quadafen.mywork.user.model.User;

import org.junit.After;
import org.junit.Test;

public class InServiceCallUtilTest {

	@After
	public void tearDown() throws Exception {
		// The backslash makes LIKE match the underscore literally rather than as any single
		// character.
		TestDb.update("DELETE FROM users WHERE user_id LIKE 'iscu\\_%'");
	}

	@Test
	public void callsRunOnTheServiceBaseAndItsOwnExceptionsComeThrough() throws Exception {
		UserService service = (UserService) InServiceCallUtil.call(UserService.class, 1);
		User user = new User();
		user.setUserId("iscu_kim");
		String no = service.addUser(user);
		assertEquals(no, service.findUser("iscu_kim").getNo());
		try {
			service.findUser("iscu_nobody");
			fail();
		} catch (UserNotFoundException e) {
		}
	}
}
