/*
 * Bean for one user's number, id, group and stored password. Its only logic checks a typed
 * password against the stored value.
 */
package kr.co.quadafen.mywork.user.model;

import java.security.NoSuchAlgorithmException;

import kr.co.quadafen.mywork.common.model.BaseObject;
import kr.co.quadafen.util.PassWord;

public class User extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String no = null;
	private String userId = null;
	private String userGroup = null;
	private String password = null;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(String userGroup) {
		this.userGroup = userGroup;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @param plainPassword 입력된 패스워드
	 * @return 저장된 패스워드가 PassWord.makeAndGetPassWord(plainPassword) 와 같으면 true
	 */
	public boolean isMatchPassword(String plainPassword) throws NoSuchAlgorithmException {
		// A null stored password short-circuits to false, so PassWord is never called for it.
		// Otherwise the stored string must equal makeAndGetPassWord's result exactly, so a login
		// can match only if setPassword was given a value in that form.
		return password != null && password.equals(PassWord.makeAndGetPassWord(plainPassword));
	}
}
