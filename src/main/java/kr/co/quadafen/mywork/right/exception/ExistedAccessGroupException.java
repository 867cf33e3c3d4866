/*
 * Checked exception that only passes a message, a cause or both to the matching Exception
 * constructor, adding no fields or logic.
 */
package kr.co.quadafen.mywork.right.exception;

public class ExistedAccessGroupException extends Exception {
	private static final long serialVersionUID = 1L;

	public ExistedAccessGroupException() {
		super();
	}

	public ExistedAccessGroupException(String message, Throwable cause) {
		super(message, cause);
	}

	public ExistedAccessGroupException(String message) {
		super(message);
	}

	public ExistedAccessGroupException(Throwable cause) {
		super(cause);
	}

	

}
