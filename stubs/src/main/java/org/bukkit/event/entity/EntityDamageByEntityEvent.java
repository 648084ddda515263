// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	final Entity damager;

	/**
	 * The damaged entity must be a Player here, and there is no damage cause or amount as in
	 * Bukkit.
	 */
	public EntityDamageByEntityEvent(Entity damager, Player entity) { super(entity); this.damager = damager; }

	public Entity getDamager() { return damager; }
}
