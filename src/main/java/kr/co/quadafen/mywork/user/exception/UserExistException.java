/*
 * Checked exception with no state of its own; its four constructors pass message and cause to
 * Exception unchanged, and any method throwing it must declare it.
 */
package kr.co.quadafen.mywork.user.exception;

public class UserExistException extends Exception {
	private static final long serialVersionUID = 1L;

	public UserExistException() {
		super();
	}

	/**
	 * @param message
	 * @param cause
	 */
	public UserExistException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param message
	 */
	public UserExistException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 */
	public UserExistException(Throwable cause) {
		super(cause);
	}
}
