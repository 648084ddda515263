// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

public class EntityDamageEvent extends org.bukkit.event.Event {
	/**
	 * Takes no damage cause or amount, unlike Bukkit's constructor.
	 */
	public EntityDamageEvent(Player entity) { super(entity); }

	public Entity getEntity() { return getPlayer(); }
}
