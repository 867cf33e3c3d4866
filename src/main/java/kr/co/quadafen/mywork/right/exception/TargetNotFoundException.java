/*
 * Checked exception with no state of its own; its four constructors pass message and cause
 * straight to Exception, and any method throwing it must declare it.
 */
package kr.co.quadafen.mywork.right.exception;

public class TargetNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public TargetNotFoundException() {
		super();
	}

	/**
	 * @param message
	 * @param cause
	 */
	public TargetNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param message
	 */
	public TargetNotFoundException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 */
	public TargetNotFoundException(Throwable cause) {
		super(cause);
	}
}
