/*
 * Static readers that fetch ConfigManager's current configuration on every call, so a later
 * setConfig is seen.
 */
package kr.co.quadafen.mywork.system;

import java.util.NoSuchElementException;

/**
 * Reads the configuration ConfigManager holds; a missing key throws NoSuchElementException.
 */
public class MyWorkConfig {

	public static int getInt(String key) {
		return ConfigManager.getInstance().getConfig().getInt(key);
	}

	public static String getString(String key) {
		String value = ConfigManager.getInstance().getConfig().getString(key);
		// Commons Configuration returns null for a missing string key, so this check turns that
		// into the exception.
		if (value == null) {
			throw new NoSuchElementException("'" + key + "' doesn't map to an existing object");
		}
		return value;
	}
}
