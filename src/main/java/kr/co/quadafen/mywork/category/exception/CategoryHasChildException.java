/*
 * Checked exception carrying only an optional message, so callers must catch it or declare it.
 */
package kr.co.quadafen.mywork.category.exception;

public class CategoryHasChildException extends Exception {
    private static final long serialVersionUID = 1L;

    public CategoryHasChildException() {
    }

    public CategoryHasChildException(String message) {
        super(message);
    }
}
