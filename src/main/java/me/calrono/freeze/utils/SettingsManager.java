/*
 * Copies the default config file when none exists, then loads it into a static field that stays
 * null until setup runs.
 */
package me.calrono.freeze.utils;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SettingsManager {
	
	static SettingsManager instance = new SettingsManager();
	
	public static FileConfiguration config;

	public static SettingsManager getInstance()
	{
		return instance;
	}

	public void setup(JavaPlugin plugin)
	{
		plugin.saveDefaultConfig();
		config = plugin.getConfig();
	}
}
