/*
 * Binds a chat command to an item type and runs it when that item is used. The command side stores
 * the joined arguments under power-command.<type id> for the item in hand. Run with no arguments,
 * it removes that entry instead. On a left click in air, the listener looks up the held item's
 * type id under the same key and dispatches the stored text as the player. The listener only fires
 * once this object is registered for events.
 */
package me.velbemex.command;

import me.velbemex.morecommands.registry.mainClass;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class powerCommandCommand implements CommandExecutor, Listener{
	
	static mainClass plugin;
	public powerCommandCommand(mainClass instance) { 
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.BOLD + "You are not a player console!");
			return true;
		}
		
		Player player = (Player) sender;
		
		if(!player.hasPermission("mcc.can.powercommand")) {
			// Lacking the permission ends the command silently, with no reply.
			return true;
		}
		
		if(args.length == 0) {
			
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.LIGHT_PURPLE + "Power-Command" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "All commands assigned to this item has been removed");
			plugin.getConfig().set("power-command." + player.getItemInHand().getTypeId() + ".tool", null);
			plugin.getConfig().set("power-command." + player.getItemInHand().getTypeId() + ".command", null);
			plugin.saveConfig();
			
			return true;					
		
		}
		
		if(args.length >= 1) {
			
		 	StringBuilder command = new StringBuilder();
		    
		 	// Arguments are joined with a trailing space, so "say hi" is stored as "say hi ".
		 	for(int i = 0; i < args.length; i++) {
		        command.append(args[i] + " ");
		    }
		 	
		 	 String tcommand = command.toString();
		 	
			// The tool value is the type id itself, stored under its own key, so the listener can
			// compare it with the held item.
			plugin.getConfig().set("power-command." + player.getItemInHand().getTypeId() + ".tool", player.getItemInHand().getTypeId());
			plugin.getConfig().set("power-command." + player.getItemInHand().getTypeId() + ".command", tcommand );
			plugin.saveConfig();
			player.sendMessage("Command: " + ChatColor.RED + tcommand + "assigned to tool.");	
		} 
			
			return true;
		}
	
	@EventHandler
	public void onPowerClick(PlayerInteractEvent e) {
		
		Player player = e.getPlayer();
		
		if(e.getAction() == Action.LEFT_CLICK_AIR){
			
			if(player.getItemInHand().getTypeId() == plugin.getConfig().getInt("power-command." + player.getItemInHand().getTypeId() + ".tool") ){
			
				String assigned = plugin.getConfig().getString("power-command." + player.getItemInHand().getTypeId() + ".command");
				// Items without an assigned command have nothing to run
				if(assigned != null) {
					Bukkit.dispatchCommand(player, assigned);
				}
			
			}
		}
	}
}
