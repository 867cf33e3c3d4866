package kr.co.quadafen.mywork;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

/**
 * Plain JDBC on the database that database.properties names, for tests to set up rows the
 * services do not write and to remove what a test made.
 */
public class TestDb {

	/**
	 * Reads url, username and password from database.properties on the test classpath; a missing
	 * file fails with an exception.
	 */
	public static Connection connect() throws Exception {
		Properties p = new Properties();
		InputStream in = TestDb.class.getResourceAsStream("/database.properties");
		p.load(in);
		in.close();
		return DriverManager.getConnection(p.getProperty("url"), p.getProperty("username"), p.getProperty("password"));
	}

	/** Runs an insert, update or delete with its parameters; returns the row count. */
	public static int update(String sql, Object... args) throws Exception {
		// A new connection per call, closed in finally, so nothing carries between calls; changes
		// persist only through JDBC's default auto-commit.
		Connection c = connect();
		try {
			PreparedStatement ps = c.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) {
				// JDBC parameters are 1-based.
				ps.setObject(i + 1, args[i]);
			}
			return ps.executeUpdate();
		} finally {
			c.close();
		}
	}

	/** The first column of the first row, or null. */
	public static Object queryOne(String sql, Object... args) throws Exception {
		Connection c = connect();
		try {
			PreparedStatement ps = c.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getObject(1) : null;
		} finally {
			c.close();
		}
	}
}
