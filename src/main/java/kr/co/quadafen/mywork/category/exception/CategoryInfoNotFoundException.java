/*
 * Checked exception with a no-argument or message constructor and no extra state; callers must
 * catch or declare it.
 */
package kr.co.quadafen.mywork.category.exception;

public class CategoryInfoNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public CategoryInfoNotFoundException() {
	}

	public CategoryInfoNotFoundException(String message) {
		super(message);
	}

}
