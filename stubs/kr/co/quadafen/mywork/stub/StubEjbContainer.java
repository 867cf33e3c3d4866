/*
 * Stand-in for the EJB container, which cannot run here. It deploys each session bean whose
 * implementation XServiceBase is on the classpath: binds its local home (XServiceEJBLocalHome)
 * and remote home (XServiceEJBHome) under their JNDI_NAME. create() gives an object of the
 * home's component interface whose business methods run on a new XServiceBase, each call in one
 * SqlMap transaction as the container's, the bean's exceptions coming through as they are.
 */
package kr.co.quadafen.mywork.stub;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.naming.Context;
import javax.naming.NamingException;

import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;

public class StubEjbContainer {

	/** Binds the homes of every bean found in the class folders of the classpath. */
	static void deploy(Context context) throws NamingException {
		try {
			Enumeration<URL> roots = StubEjbContainer.class.getClassLoader().getResources("");
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				if (!url.getProtocol().equals("file")) {
					continue;
				}
				Path root = Paths.get(url.toURI());
				List<Path> homes;
				try (Stream<Path> files = Files.walk(root)) {
					homes = files.filter(p -> p.toString().matches(".*EJB(Local)?Home\\.class")).collect(Collectors.toList());
				}
				for (Path p : homes) {
					String className = root.relativize(p).toString().replace(File.separatorChar, '.');
					bind(context, Class.forName(className.substring(0, className.length() - 6)));
				}
			}
		} catch (NamingException e) {
			throw e;
		} catch (Exception e) {
			NamingException ne = new NamingException("EJB deployment failed");
			ne.setRootCause(e);
			throw ne;
		}
	}

	private static void bind(Context context, Class<?> home) throws Exception {
		Class<?> bean;
		try {
			bean = Class.forName(home.getName().replaceFirst("EJB(Local)?Home$", "Base"));
		} catch (ClassNotFoundException e) {
			return; // no implementation: nothing to deploy
		}
		Class<?> component = home.getMethod("create").getReturnType();
		Object homeObject = Proxy.newProxyInstance(home.getClassLoader(), new Class[] { home }, (proxy, method, args) -> {
			if (!method.getName().equals("create")) {
				throw new UnsupportedOperationException(method.getName());
			}
			Object target = bean.getDeclaredConstructor().newInstance();
			return Proxy.newProxyInstance(home.getClassLoader(), new Class[] { component },
					(p, m, a) -> call(target, m, a));
		});
		context.bind((String) home.getField("JNDI_NAME").get(null), homeObject);
	}

	private static Object call(Object target, Method method, Object[] args) throws Throwable {
		SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();
		sqlMap.startTransaction();
		try {
			Object ret = method.invoke(target, args);
			sqlMap.commitTransaction();
			return ret;
		} catch (InvocationTargetException e) {
			throw e.getCause();
		} finally {
			// Any exception rolls back here; an EJB container commits after an application
			// exception unless the bean marks rollback.
			sqlMap.endTransaction();
		}
	}
}
