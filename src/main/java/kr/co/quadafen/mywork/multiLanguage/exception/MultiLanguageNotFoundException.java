/*
 * Checked exception with no state of its own; each of its four constructors hands message and
 * cause to Exception unchanged, and any method throwing it must declare it.
 */
package kr.co.quadafen.mywork.multiLanguage.exception;

public class MultiLanguageNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public MultiLanguageNotFoundException() {
		super();
	}

	/**
	 * @param message
	 * @param cause
	 */
	public MultiLanguageNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param message
	 */
	public MultiLanguageNotFoundException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 */
	public MultiLanguageNotFoundException(Throwable cause) {
		super(cause);
	}
}
