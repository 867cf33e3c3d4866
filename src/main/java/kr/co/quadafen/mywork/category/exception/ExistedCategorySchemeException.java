/*
 * Checked exception with a no-argument or message constructor and no extra state; callers must
 * catch or declare it.
 */
package kr.co.quadafen.mywork.category.exception;

public class ExistedCategorySchemeException extends Exception {
	private static final long serialVersionUID = 1L;

	public ExistedCategorySchemeException() {
	}

	public ExistedCategorySchemeException(String message) {
		super(message);
	}

}
