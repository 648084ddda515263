/*
 * Handles the freeze command, toggling the named online player between frozen and unfrozen and
 * messaging both sender and target; only players holding calrono.freeze may use it.
 */
package me.calrono.freeze.commands;

import java.util.List;

import me.calrono.freeze.utils.utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Freeze implements CommandExecutor {
	
	List<String> frozen = utils.frozen;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
	{
		if (cmd.getName().equalsIgnoreCase("freeze")){
			if (!(sender instanceof Player)){
				utils.mustBePlayer(sender);
				return true;
			}
			
			// The cast is only reached after the instanceof check, so console senders get the
			// must-be-player message instead.
			Player s = (Player) sender;
			if (!sender.hasPermission("calrono.freeze")){
				utils.noPerms(sender);
				return true;
			}
			
			if (args.length == 0){
				utils.invalidArgs(s);
				return true;
			}
			
			// Lookup is by name among online players; no match gives null, which is answered with
			// the unknown-player message.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			
			if (target == null){
				utils.unknownPlayer(s);
				return true;
			}else if (utils.isFrozen(target)){
				utils.unfreeze(target);
				utils.unfreezeMessage(s, target);
				utils.unfrozenMessage(target);
				utils.removeEffects(target);
				return true;
			}else if (!(utils.isFrozen(target))){
				utils.freeze(target);
				utils.freezeMessage(s, target);
				utils.frozenMessage(target);
				utils.frozenEffects(target);
				return true;
			}
			
		}
		
		return true;
	}

}
