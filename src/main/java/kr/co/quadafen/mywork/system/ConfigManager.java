/*
 * Eager singleton over one CompositeConfiguration, which starts empty; setConfig swaps in a whole
 * new one, and every later getConfig call returns it.
 */
package kr.co.quadafen.mywork.system;

import org.apache.commons.configuration.CompositeConfiguration;

/**
 * Holds the configuration ConfigInitialize loads at start-up.
 */
public class ConfigManager {

	private static ConfigManager instance = new ConfigManager();

	private CompositeConfiguration config = new CompositeConfiguration();

	public static ConfigManager getInstance() {
		return instance;
	}

	public CompositeConfiguration getConfig() {
		return config;
	}

	public void setConfig(CompositeConfiguration config) {
		this.config = config;
	}
}
