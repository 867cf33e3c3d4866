/*
 * Stand-in for the application server's JNDI naming service, which cannot run here.
 * jndi.properties names this factory; its one in-memory context holds the EJB homes that
 * StubEjbContainer binds. Only bind and lookup are served.
 */
package kr.co.quadafen.mywork.stub;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.lang.reflect.Proxy;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class StubInitialContextFactory implements InitialContextFactory {

	private static Context context;

	public synchronized Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
		if (context == null) {
			Map<String, Object> bindings = new HashMap<String, Object>();
			Context c = (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Context.class },
					(proxy, method, args) -> {
						String name = String.valueOf(args == null ? null : args[0]);
						switch (method.getName()) {
						case "bind":
							// A name already bound is replaced here, unlike JNDI bind, which
							// throws NameAlreadyBoundException.
							bindings.put(name, args[1]);
							return null;
						case "lookup":
							Object o = bindings.get(name);
							if (o == null) {
								throw new NameNotFoundException(name + " is not bound");
							}
							return o;
						case "close":
							return null;
						default:
							throw new OperationNotSupportedException(method.getName());
						}
					});
			StubEjbContainer.deploy(c);
			context = c;
		}
		return context;
	}
}
