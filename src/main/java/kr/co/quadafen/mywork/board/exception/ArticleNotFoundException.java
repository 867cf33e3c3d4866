package kr.co.quadafen.mywork.board.exception;

/**
 * Exception thrown when Article does not exist exception.
 *
 */

public class ArticleNotFoundException extends Exception {
	/**
	 * Fixed version for Java serialization; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	public ArticleNotFoundException() {
		super();
	}

	public ArticleNotFoundException(String msg) {
		super(msg);
	}
}
