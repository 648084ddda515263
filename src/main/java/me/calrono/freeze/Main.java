/*
 * Plugin entry point: on enable it registers the event listener, binds the freeze command executor
 * and loads the settings used by every message.
 */
package me.calrono.freeze;

import me.calrono.freeze.commands.Freeze;
import me.calrono.freeze.events.Events;
import me.calrono.freeze.utils.SettingsManager;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	SettingsManager settings = SettingsManager.getInstance();

	public void onEnable()
	{
		new Events(this);
        getCommand("freeze").setExecutor(new Freeze());
        
        settings.setup(this);
	}
}
