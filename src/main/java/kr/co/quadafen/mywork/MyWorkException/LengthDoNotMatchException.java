/*
 * Checked exception that logs an info line on every construction; the message constructor also
 * passes its text to Exception.
 */
package kr.co.quadafen.mywork.MyWorkException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LengthDoNotMatchException extends Exception {

	private Log log = LogFactory.getLog(this.getClass());

	private static final long serialVersionUID = 1L;

	public LengthDoNotMatchException() {
		log.info("exception occured..");
	}

	public LengthDoNotMatchException(String message) {
		super(message);

		log.info("exception occured..11111");
	}
}
