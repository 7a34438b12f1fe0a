/*
 * Saves the player's current position as a named destination in the plugin config. The name is
 * lowercased and appended to dest-list. dest.<name> then receives x, y, z, pitch, yaw and the
 * world name. The warp command later reads these back to build a Location, and the delete command
 * removes both the list entry and the stored position.
 */
package me.velbemex.command;

import java.util.List;

import me.velbemex.morecommands.registry.mainClass;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setDestCommand implements CommandExecutor{
	
	static mainClass plugin;
	public setDestCommand(mainClass instance) { 
		plugin = instance;
	}
	
	/**
	 * Working copies of the player's position, overwritten on every successful call and only read
	 * within that call.
	 */
	double x;
	double y;
	double z;
	double pitch;
	double yaw;
	String cworld;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.BOLD + "You are not a player console!");
			return true;
		}
		
		Player player = (Player) sender;
		
		if(!player.hasPermission("mcc.can.setdest")) {
			player.sendMessage(ChatColor.YELLOW + "Sorry you do not have permisson to use this command!");
			return true;
		}
		
		if(args.length == 0) {
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.YELLOW + "Please provide a dest name.");
			return false;
		}
		
		if(args.length == 1) {
			
			// Refuses a name whose dest.<name> entry already reads back, so this path never adds a
			// duplicate to dest-list.
			if(plugin.getConfig().getString("dest." + args[0].toLowerCase()) != null) {
				player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + ChatColor.BOLD + args[0] + ChatColor.DARK_AQUA + " already exist!");
				return true;
			}
			
			List<String> dest_list = plugin.getConfig().getStringList("dest-list");
			String newd = args[0].toLowerCase();
			// For "/setdest Spawn" the list gains "spawn", and the coordinates go under
			// dest.spawn.x, dest.spawn.y and so on.
			dest_list.add(newd);
			plugin.getConfig().set("dest-list", dest_list);
			plugin.saveConfig();
			
			// A placeholder string is written at dest.<name> before the coordinate keys are set
			// beneath it.
			plugin.getConfig().set("dest." + args[0].toLowerCase(), "dest loc");
			
			x = player.getLocation().getX();
			y = player.getLocation().getY();
			z = player.getLocation().getZ();
			// Pitch and yaw are floats on Location and are widened to double for storage.
			pitch = player.getLocation().getPitch();
			yaw = player.getLocation().getYaw();
			cworld = player.getWorld().getName();
			
			plugin.getConfig().set("dest." + args[0].toLowerCase() + "." + "x", x);
			plugin.getConfig().set("dest." + args[0].toLowerCase() + "." + "y", y);
			plugin.getConfig().set("dest." + args[0].toLowerCase() + "." + "z", z);
			plugin.getConfig().set("dest." + args[0].toLowerCase() + "." + "pitch", pitch);
			plugin.getConfig().set("dest." + args[0].toLowerCase() + "." + "yaw", yaw);
			plugin.getConfig().set("dest." + args[0].toLowerCase() + "." + "world", cworld);
			plugin.saveConfig();
			
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + ChatColor.BOLD + args[0] + ChatColor.DARK_AQUA + " created!");
					
		}
			
	 	if(args.length >= 2) {
	 		player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.YELLOW + "Too many arguments!");
			return false;
	 	}

	 	return true;
	}
}
