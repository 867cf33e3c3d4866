/*
 * Checked exception signalling that a project already exists; it carries an optional message.
 */
package kr.co.quadafen.mywork.project.exception;

public class ExistedProjectException extends Exception {

	private static final long serialVersionUID = 1L;

	public ExistedProjectException() {

	}

	public ExistedProjectException(String message) {
		super(message);
	}
}
