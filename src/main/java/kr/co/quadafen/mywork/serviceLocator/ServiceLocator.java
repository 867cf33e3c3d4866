/*
 * A single shared instance wraps one InitialContext and a synchronized map from JNDI name to the
 * looked-up object; getRemoteHome goes through the same cache and only adds a cast.
 */
package kr.co.quadafen.mywork.serviceLocator;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks EJB homes up in JNDI once and keeps them.
 */
public class ServiceLocator {

	private static ServiceLocator instance = null;

	private InitialContext initialContext;
	private Map cache = Collections.synchronizedMap(new HashMap());

	private ServiceLocator() throws NamingException {
		initialContext = new InitialContext();
	}

	/**
	 * If the InitialContext constructor throws, instance stays null, so the next call tries again.
	 */
	public static synchronized ServiceLocator getInstance() throws NamingException {
		if (instance == null) {
			instance = new ServiceLocator();
		}
		return instance;
	}

	public Object getLocalHome(String jndiHomeName) throws NamingException {
		Object home = cache.get(jndiHomeName);
		if (home == null) {
			home = initialContext.lookup(jndiHomeName);
			cache.put(jndiHomeName, home);
		}
		return home;
	}

	public Object getRemoteHome(String jndiHomeName, Class homeClass) throws NamingException {
		// Class.cast throws ClassCastException when the cached object is not a homeClass.
		return homeClass.cast(getLocalHome(jndiHomeName));
	}
}
