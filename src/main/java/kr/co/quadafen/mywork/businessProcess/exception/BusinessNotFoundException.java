/*
 * A checked exception for a business that cannot be found; callers must catch or declare it.
 */
package kr.co.quadafen.mywork.businessProcess.exception;

public class BusinessNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public BusinessNotFoundException() {
        super();
    }

    public BusinessNotFoundException(String message) {
        super(message);
    }
}
