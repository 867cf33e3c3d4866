/*
 * Checks that starting the test web server fills the shared configuration, which the test first
 * replaces with an empty one so that only what startup loads can answer. Known keys must give
 * their values, and unknown int and string keys must throw NoSuchElementException rather than
 * return a default. The finally block stops the server and puts back the configuration saved at
 * the start, so later tests see it unchanged.
 */
package kr.co.quadafen.mywork.system.initialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.NoSuchElementException;

import kr.co.quadafen.mywork.system.ConfigManager;
import kr.co.quadafen.mywork.system.MyWorkConfig;
import kr.co.quadafen.mywork.system.WebTestServer;

import org.apache.commons.configuration.CompositeConfiguration;
import org.junit.Test;

public class ConfigInitializeTest {

	@Test
	public void containerStartsTheApplicationAndConfigurationLoads() throws Exception {
		CompositeConfiguration before = ConfigManager.getInstance().getConfig();
		// Without this empty configuration, values loaded earlier could satisfy the assertions
		// even if server startup loaded nothing.
		ConfigManager.getInstance().setConfig(new CompositeConfiguration());
		WebTestServer server = new WebTestServer(null);
		try {
			assertEquals(1, MyWorkConfig.getInt("serviceTypesConfig.UserService.serviceType"));
			assertEquals("YYYY-MM-DD HH24:MI:SS", MyWorkConfig.getString("defaultValuesConfig.defaultNlsDateFormat"));
			try {
				MyWorkConfig.getInt("serviceTypesConfig.NoSuchService.serviceType");
				fail("missing int key");
			} catch (NoSuchElementException e) {
			}
			try {
				MyWorkConfig.getString("defaultValuesConfig.noSuchValue");
				fail("missing string key");
			} catch (NoSuchElementException e) {
			}
		} finally {
			server.stop();
			ConfigManager.getInstance().setConfig(before);
		}
	}
}
