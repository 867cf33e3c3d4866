/*
 * Checked exception with a no-argument or message constructor and no extra state; callers must
 * catch or declare it.
 */
package kr.co.quadafen.mywork.category.exception;

public class CategorySchemeNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public CategorySchemeNotFoundException() {
	}

	public CategorySchemeNotFoundException(String message) {
		super(message);
	}

}
