/*
 * Shows a named online player's worn armor to the sender in a 9-slot inventory titled with the
 * target's name. The sender must be a player, hold mcc.can.seearmors and give exactly one name.
 * The helmet, chestplate, leggings and boots then go into slots 0 to 3 in that order, and the view
 * opens for the sender.
 */
package me.velbemex.command;

import me.velbemex.morecommands.registry.mainClass;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class seeArmorCommand implements CommandExecutor{
	
	static mainClass plugin;
	public seeArmorCommand(mainClass instance) { 
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.BOLD + "You are not a player console!");
			return true;
		}
		
		Player player = (Player) sender;
		
		if(!player.hasPermission("mcc.can.seearmors")) {
			player.sendMessage(ChatColor.YELLOW + "Sorry you do not have permisson to use this command!");
			return true;
		}
				
		if(args.length == 0) {
			player.sendMessage(ChatColor.YELLOW + "Please provide a players armor you would like to view.");
			return true;
		}

		if(args.length == 1) {
				if(Bukkit.getServer().getPlayerExact(args[0]) != null) {
						// A null holder leaves the inventory unattached to any player; the title
						// is the name the server reports, not the typed argument.
						final Inventory armorView = Bukkit.createInventory (null, 9, Bukkit.getServer().getPlayerExact(args[0]).getName());
						// Empty armor slots are skipped and leave that inventory slot blank; slots
						// 4 to 8 are always empty.
						if(Bukkit.getServer().getPlayerExact(args[0]).getInventory().getHelmet() != null) {
							// Each piece goes in as a new ItemStack built from the worn one.
							armorView.setItem(0, new ItemStack(Bukkit.getServer().getPlayerExact(args[0]).getInventory().getHelmet()));
						}
						if(Bukkit.getServer().getPlayerExact(args[0]).getInventory().getChestplate() != null) {
							armorView.setItem(1, new ItemStack(Bukkit.getServer().getPlayerExact(args[0]).getInventory().getChestplate()));
						}
						if(Bukkit.getServer().getPlayerExact(args[0]).getInventory().getLeggings() != null) {
							armorView.setItem(2, new ItemStack(Bukkit.getServer().getPlayerExact(args[0]).getInventory().getLeggings()));
						}
						if(Bukkit.getServer().getPlayerExact(args[0]).getInventory().getBoots() != null) {
							armorView.setItem(3, new ItemStack(Bukkit.getServer().getPlayerExact(args[0]).getInventory().getBoots()));
						}
	                player.openInventory(armorView);
	                return true;
				} else {
					player.sendMessage(ChatColor.DARK_RED + "Inavlid Player " + args[0]);
				}
		} 
		
		if(args.length >= 2) {
			player.sendMessage(ChatColor.RED + "Too many args!");
			return false;
		}

			// Reached after an unknown name; returning false also makes Bukkit show the usage
			// text.
			return false;
		}
}
