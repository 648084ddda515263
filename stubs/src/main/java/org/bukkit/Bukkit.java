// Bukkit API stand-in.
package org.bukkit;

import java.util.Arrays;
import org.bukkit.command.*;

public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	public static void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" +");
		Command command = server.plugin.getCommand(words[0].toLowerCase());
		// Unlike Bukkit, non-plugin commands are only printed, not run.
		if (command == null) System.out.println(sender.getName() + " issued server command: /" + line);
		else command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
