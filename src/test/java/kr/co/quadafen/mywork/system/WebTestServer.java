/*
 * Starts an embedded Tomcat in its constructor and keeps it running until stop(); get() sends
 * requests to the port Tomcat actually bound.
 */
package kr.co.quadafen.mywork.system;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.http.HttpServlet;

import org.apache.catalina.Context;
import org.apache.catalina.startup.ContextConfig;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

/**
 * Embedded Tomcat running the web application (src/main/webapp and its web.xml) on a
 * free port, with one test servlet on the given URL patterns.
 */
public class WebTestServer {

	private Tomcat tomcat = new Tomcat();

	public WebTestServer(HttpServlet servlet, String... patterns) throws Exception {
		// Tomcat's work files go under target/test-tomcat, resolved to an absolute path.
		tomcat.setBaseDir(new File("target/test-tomcat").getAbsolutePath());
		// Port 0 lets the system pick a free port; get() reads the bound one from the connector.
		tomcat.setPort(0);
		Context context = tomcat.addContext("", new File("src/main/webapp").getAbsolutePath());
		context.addLifecycleListener(new ContextConfig()); // reads WEB-INF/web.xml
		((StandardJarScanner) context.getJarScanner()).setScanClassPath(false);
		// With a null servlet, only what web.xml declares is served.
		if (servlet != null) {
			Tomcat.addServlet(context, "test", servlet);
			for (String pattern : patterns) {
				context.addServletMapping(pattern, "test");
			}
		}
		tomcat.start();
	}

	/** GET from 127.0.0.1; returns the HTTP status. */
	public int get(String pathAndQuery) throws Exception {
		URL url = new URL("http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + pathAndQuery);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		int status = connection.getResponseCode();
		// getInputStream throws for error statuses, so statuses of 400 and above read the error
		// stream, which may be null. Closing the stream ends the exchange.
		InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
		if (in != null) {
			in.close();
		}
		return status;
	}

	public void stop() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}
}
