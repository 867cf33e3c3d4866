/*
 * The client is built once, at class initialization; getSqlMapInstance only returns it.
 */
package kr.co.quadafen.mywork.sqlMap;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

import java.io.Reader;

/**
 * Builds the one SqlMapClient of the program from SqlMapConfig.xml on the classpath.
 */
public class SqlMapConfig {

	private static final SqlMapClient sqlMap;

	static {
		try {
			Reader reader = Resources.getResourceAsReader("SqlMapConfig.xml");
			sqlMap = SqlMapClientBuilder.buildSqlMapClient(reader);
			reader.close();
		} catch (Exception e) {
			// Thrown from a static initializer, this surfaces as ExceptionInInitializerError, and
			// later uses of the class fail with NoClassDefFoundError.
			throw new RuntimeException("Error initializing SqlMapConfig: " + e, e);
		}
	}

	public static SqlMapClient getSqlMapInstance() {
		return sqlMap;
	}
}
