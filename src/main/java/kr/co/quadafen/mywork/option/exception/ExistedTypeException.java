/*
 * Checked exception signalling a type that already exists, with an optional message.
 */
package kr.co.quadafen.mywork.option.exception;

public class ExistedTypeException extends Exception {
	private static final long serialVersionUID = 1L;

	public ExistedTypeException() {
		super();
	}

	public ExistedTypeException(String message) {
		super(message);
	}
}
