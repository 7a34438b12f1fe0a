/*
 * Lists saved destinations or warps to one of them. With no arguments it prints the dest-list
 * names. With one argument it lowercases the name and checks that dest.<name> exists. It then
 * checks that the player holds the per-destination node mcc.can.dest.<name>. Finally it rebuilds a
 * Location from the stored world name, coordinates, pitch and yaw, and teleports the player there.
 */
package me.velbemex.command;

import java.util.List;

import me.velbemex.morecommands.registry.mainClass;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class destCommand implements CommandExecutor{
	
	static mainClass plugin;
	public destCommand(mainClass instance) { 
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.BOLD + "You are not a player console!");
			return true;
		}
		
		Player player = (Player) sender;
		
		if(!player.hasPermission("mcc.can.dest")) {
			player.sendMessage(ChatColor.YELLOW + "Sorry you do not have permisson to use this command!");
			return true;
		}
		
		if(args.length == 0) {
			List<String> dest = plugin.getConfig().getStringList("dest-list");
			// The list prints through its toString, for example "Dest: [home, spawn]"; this path
			// then falls through to return true.
			player.sendMessage(ChatColor.GREEN + "Dest: " + ChatColor.DARK_AQUA + dest);
		}
		
		if(args.length == 1) {
			
			String dn = args[0].toLowerCase();
			
			if(plugin.getConfig().getString("dest." + dn) == null) {
				player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_RED + ChatColor.BOLD + args[0] + ChatColor.DARK_RED + " does not exist!");
				return true;
			}
			
			// A second permission layer: warping to "spawn" needs mcc.can.dest.spawn on top of
			// mcc.can.dest.
			if(!player.hasPermission("mcc.can.dest." + dn)) {
				player.sendMessage(ChatColor.YELLOW + "Sorry you do not have permisson to use this dest!");
				return true;
			} else {
				
				// This is sent before the world lookup, so an unloaded world produces this line
				// followed by the error below.
				player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.YELLOW + "Warping to " + ChatColor.BOLD + dn);
				
				// Worlds are stored by name; getWorld gives null when no loaded world has that
				// name, and the next check reports it.
				World current = Bukkit.getServer().getWorld(plugin.getConfig().getString("dest." + dn + "." + "world"));
				if(current == null) {
					player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_RED + "The world of " + ChatColor.BOLD + dn + ChatColor.DARK_RED + " is not loaded!");
					return true;
				}
				double x = plugin.getConfig().getDouble("dest." + dn + "." + "x");
				double y = plugin.getConfig().getDouble("dest." + dn + "." + "y");
				double z = plugin.getConfig().getDouble("dest." + dn + "." + "z");
				double pitch = plugin.getConfig().getDouble("dest." + dn + "." + "pitch");
				double yaw = plugin.getConfig().getDouble("dest." + dn + "." + "yaw");
				// Location takes yaw before pitch; both were stored as doubles and are narrowed to
				// float here.
				Location dest_tp = new Location(current, x, y, z, (float) yaw, (float) pitch);
				
	            player.teleport(dest_tp);
				
			}
			
		}
			
		if(args.length >= 2) {
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.YELLOW + "Too many arguments!");
			return false;
		}

		return true;
	}
}
