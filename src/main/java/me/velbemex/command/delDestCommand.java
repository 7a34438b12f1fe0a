/*
 * Deletes a saved destination from the plugin config. The name is lowercased, so "Spawn" and
 * "spawn" reach the same entry. The entry under dest.<name> is removed, the name is taken out of
 * the dest-list string list, and the config is saved to disk. The set command writes this same
 * dest.<name> and dest-list layout, and the warp command reads it.
 */
package me.velbemex.command;

import java.util.List;

import me.velbemex.morecommands.registry.mainClass;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class delDestCommand implements CommandExecutor{
	
	static mainClass plugin;
	public delDestCommand(mainClass instance) { 
		plugin = instance;
	}
		
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.BOLD + "You are not a player console!");
			return true;
		}
		
		Player player = (Player) sender;
		
		if(!player.hasPermission("mcc.can.deldest")) {
			player.sendMessage(ChatColor.YELLOW + "Sorry you do not have permisson to use this command!");
			return true;
		}
		
		if(args.length == 0) {
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.YELLOW + "Please provide a dest to delete.");
			// Returning false also makes Bukkit show the usage text after this hint.
			return false;
		}
		
		if(args.length == 1) {
			String dn = args[0].toLowerCase();
			
			if(plugin.getConfig().getString("dest." + dn) == null) {
				player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_RED + ChatColor.BOLD + args[0] + ChatColor.DARK_RED + " does not exist!");
				return true;
			}
			
			// Setting the path to null removes the whole dest.<name> entry, including its
			// coordinates and world.
			plugin.getConfig().set("dest." + dn, null);
			List<String> dest = plugin.getConfig().getStringList("dest-list");
			// List.remove drops only the first matching name.
			dest.remove(dn);
			plugin.getConfig().set("dest-list", dest);
			plugin.saveConfig();
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "Deleted dest " + ChatColor.BOLD + dn);
			
		}

	 	if(args.length >= 2) {
	 		player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.YELLOW + "Too many arguments.");
	 		return false;
	 	}

	 	return true;
	 }

}
