// Bukkit API stand-in.
package org.bukkit.event.player;

public class PlayerTeleportEvent extends org.bukkit.event.Event {
	/**
	 * Takes no from and to locations, unlike Bukkit's constructor.
	 */
	public PlayerTeleportEvent(org.bukkit.entity.Player player) { super(player); }
}
