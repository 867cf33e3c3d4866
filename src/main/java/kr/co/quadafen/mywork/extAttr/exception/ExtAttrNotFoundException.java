package kr.co.quadafen.mywork.extAttr.exception;

/**
 * Raised instead of returning null when an attribute lookup finds nothing.
 */
public class ExtAttrNotFoundException extends Exception{

	private static final long serialVersionUID = 1L;

	public ExtAttrNotFoundException(){}
	public ExtAttrNotFoundException(String message){super(message);}
}
