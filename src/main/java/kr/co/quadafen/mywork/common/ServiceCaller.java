package kr.co.quadafen.mywork.common;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kr.co.quadafen.mywork.serviceLocator.ServiceLocator;
import kr.co.quadafen.mywork.statics.ServiceType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Dynamic proxy handler that finds a service implementation by naming rules and forwards every
 * call to it. Type 1 is a plain class named interface plus "Base" with its own SqlMap transaction;
 * type 2 is a local EJB; type 3 is a remote EJB. Any other type leaves target null.
 */
public class ServiceCaller implements InvocationHandler {

	protected static final Log logger = LogFactory
			.getLog(ServiceCaller.class);
	
	Object target;
	private int serviceType;

	public ServiceCaller(Class<?> targetServiceClass, int serviceType) throws Exception {
		this.serviceType=serviceType;
		try {
			
			/**
			 * 서비스타입이 1인 경우  nonEJB 스타일의 서비스 객체를 생성한다.
			 * nonEJB 스타일의 서비스는 그 구현클래스를 서비스인터페이스명+"Base" 이름으로 생성해야한다- 관례 ..
			 * 예) BugService --> BugServiceBase
			 */
			if (serviceType == ServiceType.ServiceLocal) {
				
				// For BugService this loads BugServiceBase, which needs a public no-argument
				// constructor for newInstance.
				String implClassName = targetServiceClass.getCanonicalName()+"Base";
				Class<?> cls = Class.forName(implClassName);
				
				target = cls.newInstance(); // serviceBase클래스 객체 생성

			} else{ //EJB 스타일 서비스 객체 생성
				/**
				 * serviceType이 2인 경우 SessionBean의 Local Client View형 EJB 이다. 
				 * 이 EJB스타입의 서비스구현객체의 naming은 서비스인터페이스 명 + "EJBLocal" 의 이름으로 지어져야한다 (관례)
				 * 예) BugService --> BugServiceEJBLocal 
				 * 
				 * 내부적으로 JNDI를 lookup하여 Local Client 인터페이스를 가져오며 이를 위한 JNDI 이름은 
				 * "ejb/"+서비스인터페이스명+"Local" 로 설정되어야한다 (관례)
				 */
				if (serviceType == ServiceType.ServiceEJBLocal) {
					
					/**
					 * 로컬 클라이언트 인터페이스인스턴스 획득
					 */
					String jndiHomeName = "ejb/"+targetServiceClass.getSimpleName()+"Local";
					ServiceLocator sloc = ServiceLocator.getInstance();
					// For BugService the lookup name is "ejb/BugServiceLocal", and the cast below
					// needs BugServiceEJBLocalHome on the classpath.
					Object home = sloc.getLocalHome(jndiHomeName);
					Object localHome = Class.forName(targetServiceClass.getCanonicalName()+"EJBLocalHome").cast(home);
					/**
					 * Home interface instance의 create()메소드 호출
					 */
					Method m[] = localHome.getClass().getDeclaredMethods();
					// Every declared method named create is invoked; with more than one, the last
					// invoked sets target.
					for (int j = 0; j < m.length; j++) {
						if (m[j].getName().equals("create")) {
							// Invoke the initialization method.
							try {
								target = m[j].invoke(localHome);
								
							} catch (InvocationTargetException ite) {
								ite.printStackTrace();
								throw ite;
							} catch (Exception ex) {
								ex.printStackTrace();
								throw ex;
							}
						}
					}
					// Returns early so the remote branch below is skipped.
					return ;
				}
				/**
				 * serviceType이 3인 경우 SessionBean의 Remote Client View형 EJB 이다. 
				 * 이 EJB스타입의 서비스구현객체의 naming은 서비스인터페이스 명 + "EJB" 의 이름으로 지어져야한다 (관례)
				 * 예) BugService --> BugServiceEJB
				 * 
				 * 내부적으로 JNDI를 lookup하여 Remote Client 인터페이스를 가져오며 이를 위한 JNDI 이름은 
				 * "ejb/"+서비스인터페이스명 으로 설정되어야한다 (관례)
				 */
				else if(serviceType == ServiceType.ServiceEJBRemote){
					/**
					 * 리모트 클라이언트 인터페이스인스턴스 획득
					 */
					String homeClazzName = targetServiceClass.getCanonicalName()+"EJBHome";
					Class<?> homeClazz = Class.forName(homeClazzName);
					String jndiHomeName = "ejb/"+targetServiceClass.getSimpleName();
					ServiceLocator sloc = ServiceLocator.getInstance();
					// For BugService this looks up "ejb/BugService" and expects the home class
					// BugServiceEJBHome.
					Object home = sloc.getRemoteHome(jndiHomeName,homeClazz);
					Object remoteHome = homeClazz.cast(home);
					/**
					 * Home interface instance의 create()메소드 호출
					 */
					
					Method m[] = remoteHome.getClass().getDeclaredMethods();
					for (int j = 0; j < m.length; j++) {
						if (m[j].getName().equals("create")) {
							// Invoke the initialization method.
							try {
								target = m[j].invoke(remoteHome);
								
								
							} catch (InvocationTargetException ite) {
								ite.printStackTrace();
								throw ite;
							} catch (Exception ex) {
								ex.printStackTrace();
								throw ex;
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
		
	}

	/**
	 * For type 1 the call runs inside one SqlMap transaction: start, invoke, commit on success,
	 * and end in every case. EJB types are forwarded with no transaction handling here.
	 */
	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {

		SqlMapClient sqlMap =null ;
		
		// nonEJB의 경우는 서비스구현객체의 필드중에 SqlMap가 선언되어 있는 것을 관례로 한다 ..
		// target객체의 SqlMap필드 --> 트랜잭션의 시작예!!!
		if(serviceType == ServiceType.ServiceLocal){
			// Only a field named exactly "sqlMap" triggers the search, and the client comes from a
			// method named "getSqlMap" on the implementation class.
			Field field[] = target.getClass().getDeclaredFields();
			Method m[] = target.getClass().getDeclaredMethods();
			for (int i = 0; i < field.length; i++) {
				String fieldName = field[i].getName();
				if (fieldName.equals("sqlMap")) {
					String methodName = "getSqlMap";
					for (int j = 0; j < m.length; j++) {
						if (m[j].getName().equals(methodName)) {
							try {
								sqlMap =(SqlMapClient) m[j].invoke(target);
							} catch (InvocationTargetException ite) {
								ite.printStackTrace();
							} catch (Exception ex) {
								ex.printStackTrace();
								throw ex;
							}
						}
					}
				}
			}
			// If no sqlMap field or getter was found, sqlMap is still null here and this call
			// throws NullPointerException.
			sqlMap.startTransaction();
		}
		
		
			try {
				// invoke the method being received in the signature of this proxy class 
				Object ret =  method.invoke(target, args);
				
				// nonEJB에 대한 transaction을 커밋한다.
				if(serviceType == ServiceType.ServiceLocal){
					sqlMap.commitTransaction();
				}
				return ret;
				
			} catch (Exception ex) {
				// Rethrows the cause so callers see the service's own exception rather than the
				// reflection wrapper; a failure of the call or the commit itself as it is.
				throw ex instanceof InvocationTargetException ? ex.getCause() : ex;
			} finally {
				// nonEJB에 대한 transaction을 종료시킨다.
				if(serviceType == ServiceType.ServiceLocal){
					// Runs after commit or failure; a transaction ended without commit is not
					// committed.
					sqlMap.endTransaction();
				}
			}
	}

}
