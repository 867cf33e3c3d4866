/*
 * Checked exception with no state of its own; its four constructors pass message and cause
 * straight to Exception, and any method throwing it must declare it.
 */
package kr.co.quadafen.mywork.user.exception;

public class PasswordMismatchException extends Exception {
	private static final long serialVersionUID = 1L;

	public PasswordMismatchException() {
		super();
	}

	/**
	 * @param message
	 * @param cause
	 */
	public PasswordMismatchException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param message
	 */
	public PasswordMismatchException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 */
	public PasswordMismatchException(Throwable cause) {
		super(cause);
	}
}
