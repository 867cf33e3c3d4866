/*
 * A checked exception for a business process that cannot be found; callers must catch or declare
 * it.
 */
package kr.co.quadafen.mywork.businessProcess.exception;

public class BusinessProcessNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public BusinessProcessNotFoundException() {
        super();
    }

    public BusinessProcessNotFoundException(String message) {
        super(message);
    }
}
