/*
 * Checked exception signalling that a user group could not be found; its four constructors pass
 * message and cause straight to Exception, so callers must catch or declare it.
 */
package kr.co.quadafen.mywork.user.exception;

public class UserGroupNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public UserGroupNotFoundException() {
		super();
	}
	
	/**
	 * @param message
	 * @param cause
	 */
	public UserGroupNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
	
	/**
	 * @param message
	 */
	public UserGroupNotFoundException(String message) {
		super(message);
	}
	
	/**
	 * @param cause
	 */
	public UserGroupNotFoundException(Throwable cause) {
		super(cause);
	}
}
