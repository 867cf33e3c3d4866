package kr.co.quadafen.mywork.bug.exception;

/**
 * 버그목록이 없는 경우 발생할 예외.
 * 
 */
public class BugNotFoundException extends Exception {
	/**
	 * Serialized form version is fixed at 1, so changing fields requires bumping it.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 버그목록이 없는 경우 발생할 예외.
	 */
	public BugNotFoundException() {
		super();
	}

	/**
	 * 버그목록이 없는 경우 발생할 예외.
	 * 
	 * @param message
	 *            예외 메시지.
	 */
	public BugNotFoundException(String message) {
		super(message);
	}
}
