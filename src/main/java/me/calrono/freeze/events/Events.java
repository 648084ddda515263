/*
 * Cancels block breaking, block placing, teleporting, taking damage and dealing damage for players
 * whose name is in the shared frozen list kept by utils. The block and teleport handlers also tell
 * the player why. When a frozen player quits, every online holder of calrono.freeze receives a
 * clickable logout notice. The name is not removed on quit, so the same rules apply again if that
 * player rejoins while the server keeps running.
 */
package me.calrono.freeze.events;

import java.util.List;

import me.calrono.freeze.Main;
import me.calrono.freeze.utils.SettingsManager;
import me.calrono.freeze.utils.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Events implements Listener {
	
	SettingsManager settings = SettingsManager.getInstance();
	
	List<String> frozen = utils.frozen;
	
	public Events(Main plugin)
	{
		// Registering in the constructor means Main only has to create the object for all handlers
		// below to start receiving events.
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
	}

	//Block break
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		if (utils.isFrozen(p)){
			e.setCancelled(true);
			utils.frozenMessage(p);
		}
	}
	
	//Block place
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		if (utils.isFrozen(p)){
			e.setCancelled(true);
			utils.frozenMessage(p);
		}
	}
	
	//Block Teleport
	@EventHandler
	public void Teleport(PlayerTeleportEvent e){
		Player p = e.getPlayer();
		if (utils.isFrozen(p)){
			e.setCancelled(true);
			utils.teleportMessage(p);
		}
	}
	
	//Notify staff when a frozen player leaves
	@EventHandler
	public void leave(PlayerQuitEvent e){
		Player ep = e.getPlayer();
		// Checks the list directly, which is the same test utils.isFrozen performs.
		if (frozen.contains(ep.getName())){
			for (Player p : Bukkit.getServer().getOnlinePlayers()){
				if (p.hasPermission("calrono.freeze")){
					utils.frozenLogOut(p, ep);
				}
			}
		}
	}
	
	//Block Damage and void fall
	@EventHandler
	public void damage(EntityDamageEvent e){
		// EntityDamageEvent covers every damage cause, such as falls and the void, so a frozen
		// player takes no damage at all.
		if (e.getEntity() instanceof Player) {
			Player p = (Player)e.getEntity(); 
			if (utils.isFrozen(p)){
				e.setCancelled(true);
			}
		}
	}
	
	//Block deal Damage
	@EventHandler
	public void attack(EntityDamageByEntityEvent e){
		// Only events whose damager entity is itself the player match this check.
		if (e.getDamager() instanceof Player){
			Player p = (Player)e.getDamager();
			if (utils.isFrozen(p)){
				e.setCancelled(true);
			}
		}
	}

}
