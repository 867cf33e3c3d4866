package kr.co.quadafen.mywork.board.exception;

/**
 * Exception thrown when board does not exist exception.
 *
 */

public class BoardNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * No-argument form leaves the message null.
	 */
	public BoardNotFoundException() {
		super();
	}

	/**
	 * The message is the text returned by getMessage().
	 */
	public BoardNotFoundException(String msg) {

		super(msg);
	}
}
