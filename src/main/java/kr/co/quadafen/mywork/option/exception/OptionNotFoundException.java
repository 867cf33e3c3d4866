/*
 * Checked exception thrown by OptionServiceBase when an option lookup or deletion finds no row.
 */
package kr.co.quadafen.mywork.option.exception;

public class OptionNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public OptionNotFoundException() {
		super();
	}

	public OptionNotFoundException(String message) {
		super(message);
	}
}
