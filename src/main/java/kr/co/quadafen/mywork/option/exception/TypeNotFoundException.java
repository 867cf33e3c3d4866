/*
 * Checked exception thrown by OptionServiceBase when deleting a type that has no row.
 */
package kr.co.quadafen.mywork.option.exception;

public class TypeNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public TypeNotFoundException() {
		super();
	}

	public TypeNotFoundException(String message) {
		super(message);
	}
}
