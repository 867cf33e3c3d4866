/*
 * Command-line check that loads every user through UserServiceBase and, for each one, prints the
 * user id joined with a password, run through StringTool.mixStringWithPaddingCharacter with "AB"
 * and 20. The password is the first argument, or "newpasswd" when none is given. Nothing is
 * written back and all output goes to standard out.
 */
package kr.co.quadafen.mywork.standalone;

import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.user.UserServiceBase;
import kr.co.quadafen.mywork.user.model.User;
import kr.co.quadafen.util.StringTool;

public class testUserPasswordForPaddedHashedOne {

	public static void main(String[] args) throws SQLException {


		UserServiceBase userService = new UserServiceBase();

		List userList = null;

		try {
			userList = userService.findUserList();
		} catch (SQLException e) {
			e.printStackTrace();
			// The stack trace is printed and the SQLException is rethrown, so main ends before any
			// user is printed.
			throw e;
		}

		System.out.println("aa:"+userList.size());
		
		for (int i = 0; i < userList.size(); i++) {

			User user = (User)userList.get(i);
			
			String toMixedString = user.getUserId()+(args.length > 0 ? args[0] : "newpasswd");

			System.out.println(StringTool.mixStringWithPaddingCharacter(toMixedString, "AB", 20));

		}


		
		
		System.out.println("done");
		

	}

}
