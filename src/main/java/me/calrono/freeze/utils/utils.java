/*
 * Holds the in-memory list of frozen player names plus helpers that change it, apply or strip the
 * freeze potion effects and send config-driven messages. Message text is read from
 * SettingsManager.config on each call, so settings must be loaded before any message helper runs.
 * Every message except the logout punishment command turns & into the § colour sign.
 */
package me.calrono.freeze.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class utils {
	
	/**
	 * Stores names rather than player objects, so a player stays frozen across a quit and rejoin
	 * until unfrozen or the server restarts.
	 */
	public static List<String> frozen = new ArrayList<String>();
	
	//Frozen effects
	public static void frozenEffects(Player p ){
		// Durations are in ticks: 1000000 ticks at 20 per second lasts about 13.9 hours.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1000000, 1000000));
		p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1000000, -5));
	}
	
	//Removed frozen effects
	public static void removeEffects(Player p){
		// Removes any slow or jump effect the player has, including ones not applied by freezing.
		p.removePotionEffect(PotionEffectType.SLOW);
		p.removePotionEffect(PotionEffectType.JUMP);
	}
	
	//Messages
	//Freeze player messages
	public static void freezeMessage(Player p, Player target){
		p.sendMessage(SettingsManager.config.getString("freezemessage").replace("<player>", target.getName()).replace("&", "§"));
	}
	
	public static void frozenMessage(Player p){
		// The teamspeak value is substituted before colour conversion, so & codes inside it are
		// converted too.
		p.sendMessage(SettingsManager.config.getString("frozenmessage").replace("<teamspeak>", SettingsManager.config.getString("teamspeak")).replace("&", "§"));
	}
	
	//UnFreeze player messages
	public static void unfreezeMessage(Player p, Player target){
		p.sendMessage(SettingsManager.config.getString("unfreezemessage").replace("<player>", target.getName()).replace("&", "§"));
	}
	
	public static void unfrozenMessage(Player p){
		p.sendMessage(SettingsManager.config.getString("unfrozenmessage").replace("&", "§"));
	}
	
	//Misc messages
	public static void unknownPlayer(Player p){
		p.sendMessage(SettingsManager.config.getString("unknownplayer").replace("&", "§"));
	}
	
	public static void invalidArgs(Player p){
		p.sendMessage(SettingsManager.config.getString("invalidargs").replace("&", "§"));
	}
	
	public static void teleportMessage(Player p){
		p.sendMessage(SettingsManager.config.getString("teleportmessage").replace("&", "§"));
	}
	
	public static void mustBePlayer(CommandSender sender){
		sender.sendMessage(SettingsManager.config.getString("mustbeplayer").replace("&", "§"));
	}

	public static void noPerms(CommandSender sender){
		sender.sendMessage(SettingsManager.config.getString("noperms").replace("&", "§"));
	}
	
	//Frozen basic utils
	//UnFreeze Command
	public static void unfreeze(Player p){
		// Removes the first matching name and does nothing if the name is absent.
		frozen.remove(p.getName());
	}
	
	//Freeze Command
	public static void freeze(Player p){
		frozen.add(p.getName());
	}
	
	//Check for frozen
	public static boolean isFrozen(Player p){
		return frozen.contains(p.getName());
	}
	
	//Frozen Player logged out
	public static void frozenLogOut(Player p, Player ep){
		String message = SettingsManager.config.getString("logoutmessage").replace("<player>", ep.getName()).replace("&", "§");
		String punishment = SettingsManager.config.getString("logoutpunishment").replace("<player>", ep.getName());
		// Builds tellraw JSON whose click runs the punishment text; with logoutpunishment "ban
		// <player>" and player Steve, clicking runs "ban Steve".
		Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "tellraw " + p.getName() + " [\"\",{\"text\":\"" + message + "\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"" + punishment + "\"}}]");
	}
}
