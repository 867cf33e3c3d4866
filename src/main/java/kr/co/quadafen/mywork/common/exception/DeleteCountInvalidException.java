/*
 * A checked exception that carries an optional message and no other state.
 */
package kr.co.quadafen.mywork.common.exception;

public class DeleteCountInvalidException extends Exception{

	private static final long serialVersionUID = 1L;

	public DeleteCountInvalidException(){}
	public DeleteCountInvalidException(String message){super(message);}
}
