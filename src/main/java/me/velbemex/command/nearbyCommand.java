/*
 * For players holding mcc.can.explode, the same node the explode command checks, it only replies
 * with a fixed message; no argument is read.
 */
package me.velbemex.command;

import me.velbemex.morecommands.registry.mainClass;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class nearbyCommand implements CommandExecutor{
	
	static mainClass plugin;
	public nearbyCommand(mainClass instance) { 
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.BOLD + "You are not a player console!");
			return true;
		}
		
		Player player = (Player) sender;
		
		if(!player.hasPermission("mcc.can.explode")) {
			player.sendMessage(ChatColor.YELLOW + "Sorry you do not have permisson to use this command!");
			return true;
		}
		
		player.sendMessage(ChatColor.YELLOW + "Not done yet!");
				
	 	// Returning false makes Bukkit print the usage text after that reply.
	 	return false;
	 }
}
