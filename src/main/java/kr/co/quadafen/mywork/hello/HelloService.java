/*
 * Declares one user-list lookup whose failures surface as SQLException.
 */
package kr.co.quadafen.mywork.hello;

import java.sql.SQLException;
import java.util.List;

public interface HelloService {
	public List getUserList() throws SQLException;
}
