/*
 * Checked exception signalling that a requested project was not found; it carries an optional
 * message.
 */
package kr.co.quadafen.mywork.project.exception;

public class ProjectNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public ProjectNotFoundException() {

	}

	public ProjectNotFoundException(String message) {
		super(message);
	}
}
