package kr.co.quadafen.mywork.extAttr.exception;

/**
 * Raised instead of returning null when a type lookup finds nothing.
 */
public class ExtAttrTypeNotFoundException extends Exception{

	private static final long serialVersionUID = 1L;

	public ExtAttrTypeNotFoundException(){}
	public ExtAttrTypeNotFoundException(String message){super(message);}
}
