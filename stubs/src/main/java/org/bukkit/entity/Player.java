// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.potion.*;

public class Player extends org.bukkit.command.CommandSender implements Entity {
	public Player(String name, boolean op) { super(name, op); }

	/**
	 * Only prints type and amplifier; the duration is dropped.
	 */
	public void addPotionEffect(PotionEffect effect) { System.out.println(getName() + " gets " + effect.type + " " + effect.amplifier); }

	public void removePotionEffect(PotionEffectType type) { System.out.println(getName() + " loses " + type); }
}
