// Minecraft server stand-in: enables the plugin, then reads console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final CommandSender console = new CommandSender("CONSOLE", true);
	JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = start();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) server.console(in.nextLine());
	}

	public static Server start() throws Exception {
		Server server = Bukkit.server = new Server();
		ClassLoader loader = Server.class.getClassLoader();
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = server.plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) plugin.commands.put((String) name, new Command((String) name));
		plugin.onEnable();
		return server;
	}

	/**
	 * Exact, case-insensitive match; Bukkit's getPlayer also falls back to a name prefix.
	 */
	public Player getPlayer(String name) { return players.get(name.toLowerCase()); }

	public Collection<Player> getOnlinePlayers() { return players.values(); }

	public CommandSender getConsoleSender() { return console; }

	/**
	 * The server itself serves as plugin manager, unlike Bukkit's separate PluginManager.
	 */
	public Server getPluginManager() { return this; }

	/**
	 * Ignores the plugin argument, which Bukkit checks is enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	void callEvent(Event event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			}
		}
	}

	public void console(String line) throws ReflectiveOperationException {
		String[] words = (line = line.trim()).split(" +");
		Player player = getPlayer(words[0]), other = words.length > 2 ? getPlayer(words[2]) : null;
		String action = player == null || words.length < 2 ? "" : words[1];
		Event event = null;
		if (line.startsWith("/") || action.startsWith("/")) Bukkit.dispatchCommand(player == null ? console : player, line.substring(line.indexOf('/') + 1));
		else if (words[0].equals("join") && words.length > 1) players.put(words[1].toLowerCase(), new Player(words[1], words.length > 2 && words[2].equals("op")));
		else if (action.equals("break")) event = new BlockBreakEvent(player);
		else if (action.equals("place")) event = new BlockPlaceEvent(player);
		else if (action.equals("teleport")) event = new PlayerTeleportEvent(player);
		else if (action.equals("damage")) event = new EntityDamageEvent(player);
		else if (action.equals("quit")) event = new PlayerQuitEvent(player);
		else if (action.equals("attack") && other != null) event = new EntityDamageByEntityEvent(player, other);
		else System.out.println("Unknown line or player: " + line);
		if (event == null) return;
		callEvent(event);
		if (event instanceof PlayerQuitEvent) players.remove(words[0].toLowerCase());
		System.out.println(line + ": " + (event.cancelled ? "cancelled" : "allowed"));
	}
}
