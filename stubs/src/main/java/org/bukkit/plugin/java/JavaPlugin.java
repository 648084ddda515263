// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File dataFolder;
	public final Map<String, Command> commands = new HashMap<>();

	public void onEnable() {}

	public Command getCommand(String name) { return commands.get(name); }

	public void saveDefaultConfig() {
		dataFolder.mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, new File(dataFolder, "config.yml").toPath());
		} catch (FileAlreadyExistsException e) { // an edited one stays
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	/**
	 * Rereads the file on every call; Bukkit loads once and caches.
	 */
	public FileConfiguration getConfig() {
		try (Reader in = Files.newBufferedReader(new File(dataFolder, "config.yml").toPath())) {
			return new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
