package kr.co.quadafen.mywork.extAttr.exception;

/**
 * Raised when an attribute with the same type name already exists.
 */
public class ExistedExtAttrException extends Exception{

	private static final long serialVersionUID = 1L;

	public ExistedExtAttrException(){}
	public ExistedExtAttrException(String message){super(message);}
}
