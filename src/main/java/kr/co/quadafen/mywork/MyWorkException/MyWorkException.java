/*
 * Checked exception carrying an int code or a wrapped exception through getters and setters;
 * getErrorCode and getExceptionNumber read the same field.
 */
package kr.co.quadafen.mywork.MyWorkException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MyWorkException extends Exception {
	
	private static final long serialVersionUID =  797404931238667648L;
	
	private int exceptionNumber;
	private Exception exception = null;
	
	public final static int EXCEPTION_A = 1;
	public final static int EXCEPTION_B = 2;
	public final static int EXCEPTION_C = 3;
	
	private Log log = LogFactory.getLog(this.getClass());
	
	/**
	 * Stores and logs the cause, then always throws a new plain Exception with the cause's message
	 * and the cause attached, so this constructor never completes and callers receive that
	 * Exception instead.
	 */
	public MyWorkException(Exception e) throws Exception {
		
		exception = e;
		log.info("asssss");
		log.info( "exception:" + e.getMessage() );
		
		throw new Exception(e.getMessage(),e);
		
	}
	
	/**
	 * Leaves the wrapped exception null.
	 */
	public MyWorkException(int errcode) {
		exceptionNumber = errcode;
	}
	
	public int getExceptionNumber() {
		return exceptionNumber;
	}

	/**
	 * Get the error code of this exception.
	 * 
	 * @return                  int containing the error code of the exception
	 */
	public int getErrorCode()
	{
		return exceptionNumber;
	}

	/**
	 * Set the exception number.
	 * 
	 * @param exceptionNumber 
	 */
	public void setExceptionNumber( int exceptionNumber) {
		this.exceptionNumber = exceptionNumber;
	}

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

}
