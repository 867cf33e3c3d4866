package kr.co.quadafen.mywork.statics;

/**
 * Selects how a service implementation is reached; the value is an int, not a BaseType code.
 */
public interface ServiceType {

	/** LOCAL 서비스일 경우의 값 */
	public static final int ServiceLocal = 1;

	/** EJB LOCAL 서비스일 경우의 값 */
	public static final int ServiceEJBLocal = 2;

	/** EJB REMOTE 서비스일 경우의 값 */
	public static final int ServiceEJBRemote = 3;

	/** 기본 서비스는 ServiceLocal 이다 */
	public static final int ServiceDefault = ServiceLocal;
}
