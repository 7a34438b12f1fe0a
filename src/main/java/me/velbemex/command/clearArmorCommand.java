/*
 * Handles a command that empties the armor slots of an online player named as its single argument.
 * Checks run in order: the sender must be a player, must hold mcc.can.cleararmors, and must give
 * exactly one name. Each failed check replies and stops.
 */
package me.velbemex.command;

import me.velbemex.morecommands.registry.mainClass;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class clearArmorCommand implements CommandExecutor{
	
	/**
	 * Static, so every instance shares it and each constructor call replaces it; this class never
	 * reads it.
	 */
	static mainClass plugin;
	public clearArmorCommand(mainClass instance) { 
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.BOLD + "You are not a player console!");
			return true;
		}
		
		Player player = (Player) sender;
		
		if(!player.hasPermission("mcc.can.cleararmors")) {
			player.sendMessage(ChatColor.YELLOW + "Sorry you do not have permisson to use this command!");
			return true;
		}
				
		if(args.length == 0) {
			player.sendMessage(ChatColor.YELLOW + "Please provide a players armor you would like to view.");
			return true;
		}

		if(args.length == 1) {
				// getPlayerExact needs the full name, so "Ste" does not match a player called
				// "Steve".
				if(Bukkit.getServer().getPlayerExact(args[0]) != null) {
					
					Bukkit.getServer().getPlayerExact(args[0]).getInventory().setArmorContents(null);
					player.sendMessage(ChatColor.GOLD + "You have succesfully cleared " + ChatColor.RED + args[0] + ChatColor.GOLD + " armor!");
					
					return true;
				}
				else {
					player.sendMessage(ChatColor.DARK_RED + "Inavlid Player " + args[0]);
				}
		}
		
		if(args.length >= 2) {
			player.sendMessage(ChatColor.RED + "Too many args!");
			return false;
		}

			// Reached after an unknown name; returning false makes Bukkit also print the command's
			// usage text.
			return false;
		}
}
