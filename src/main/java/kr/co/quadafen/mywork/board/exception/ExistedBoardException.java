package kr.co.quadafen.mywork.board.exception;

/**
 * Exception thrown when Board already exists.
 *
 */

public class ExistedBoardException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Checked exception, so callers must catch or declare it.
	 */
	public ExistedBoardException() {
		super();
	}

	public ExistedBoardException(String msg) {
		super(msg);
	}
}
