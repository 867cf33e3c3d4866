/*
 * Checked exception for a user group that already exists; each constructor hands its message,
 * cause or both unchanged to Exception, so callers must catch or declare it.
 */
package kr.co.quadafen.mywork.user.exception;

public class UserGroupExistException extends Exception {
	private static final long serialVersionUID = 1L;

	public UserGroupExistException() {
		super();
	}

	/**
	 * @param message
	 * @param cause
	 */
	public UserGroupExistException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param message
	 */
	public UserGroupExistException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 */
	public UserGroupExistException(Throwable cause) {
		super(cause);
	}
}
