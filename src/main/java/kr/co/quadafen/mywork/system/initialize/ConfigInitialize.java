/*
 * Builds the application's shared configuration when the servlet initializes. Each init parameter
 * whose name starts with "xml" is loaded as an XML configuration file, and each starting with
 * "properties" as a properties file; any other parameter is ignored. The loaded sources are added
 * to one composite configuration in the order the container enumerates the names. The composite is
 * then handed to the ConfigManager singleton.
 */
package kr.co.quadafen.mywork.system.initialize;

import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import kr.co.quadafen.mywork.system.ConfigManager;

import org.apache.commons.configuration.CompositeConfiguration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.XMLConfiguration;

public class ConfigInitialize extends HttpServlet {

	private CompositeConfiguration config = null;

	@Override
	public void init() throws ServletException {
		
		Enumeration initParameterNames = getServletConfig().getInitParameterNames();

		// CompositeConfiguration answers a key from the first added source that contains it, so
		// the enumeration order decides which file wins on duplicate keys.
		config = new CompositeConfiguration();
		
		while (initParameterNames.hasMoreElements()) {
			
			String name = (String) initParameterNames.nextElement();
			String value = getServletConfig().getInitParameter(name).trim();

			System.out.println(name + " : " + value);
			
			if (name.startsWith("xml")) {
				
				// load xml configuration
				try {
					System.out.println("Loading Config : " + value);
					// A load failure is rethrown as ServletException, which stops initialization
					// before the composite is registered with ConfigManager.
					config.addConfiguration(new XMLConfiguration(value));
				} catch (ConfigurationException e) {
					e.printStackTrace();
					throw new ServletException(e);
				}
				
			} else if (name.startsWith("properties")) {
				
				// load properties configuration
				try {
					System.out.println("Loading Config : " + value);
					config.addConfiguration(new PropertiesConfiguration(value));
				} catch (ConfigurationException e) {
					e.printStackTrace();
					throw new ServletException(e);
				}
			}
		}
		
		// The composite is registered only after every source has loaded.
		ConfigManager.getInstance().setConfig(config);
		
	}

	
}
