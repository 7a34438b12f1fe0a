/*
 * Toggles flight for the player who runs it. A map keyed by player name stores what the next use
 * will do: true means enable flight, false means disable it. Each use flips the stored value. The
 * map lives only in this instance, so it starts empty whenever a new instance is made.
 */
package me.velbemex.command;

import java.util.HashMap;

import me.velbemex.morecommands.registry.mainClass;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class flyCommand implements CommandExecutor{
	
	static mainClass plugin;
	public flyCommand(mainClass instance) { 
		plugin = instance;
	}
	
	HashMap<String, Boolean> toggle = new HashMap<String, Boolean>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.BOLD + "You are not a player console!");
			return true;
		}
		
		Player player = (Player) sender;
		
		// The entry is seeded before the permission check, so a first use enables flight, and even
		// players without mcc.can.fly get an entry.
		if(toggle.get(player.getName()) == null) {
			toggle.put(player.getName(), true);
		}
		
		if(!player.hasPermission("mcc.can.fly")) {
			player.sendMessage(ChatColor.YELLOW + "Sorry you do not have permisson to use this command!");
			return true;
		}
		
		if(toggle.get(player.getName()) == true) {
			
			player.sendMessage(ChatColor.DARK_AQUA + "Fly has been enabled, " + ChatColor.RED + player.getDisplayName());
			// Flight must be allowed before setFlying(true) is called.
			player.setAllowFlight(true);
			player.setFlying(true);
	        toggle.put(player.getName(), false);
	        return true;
	        
		} else if(toggle.get(player.getName()) == false) {
			
			player.sendMessage(ChatColor.DARK_AQUA + "Fly has been disabled, " + ChatColor.RED + player.getDisplayName());
			player.setAllowFlight(false);
			player.setFlying(false);
	        toggle.put(player.getName(), true);
	        return true;
		}
			return false;
		}
}
