/*
 * For senders holding mcc.can.explode, strikes lightning at a block next to a named online player.
 * It then sets off an explosion of power 5 at that player's position.
 */
package me.velbemex.command;

import me.velbemex.morecommands.registry.mainClass;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class explodeCommand implements CommandExecutor{
	
	static mainClass plugin;
	public explodeCommand(mainClass instance) { 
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
		
		if(args.length == 0) {
			// There is no return here, so this case falls through to the final return false and
			// Bukkit also shows the usage text.
			player.sendMessage(ChatColor.RED + "Please provide a player to explode.");
				
		}
		
		if(args.length == 1) {
		    		if(player.getServer().getPlayerExact(args[0]) == null) {
			    		player.sendMessage(ChatColor.RED + "Error: " + ChatColor.DARK_RED + args[0] + " is not online.");
			    		return false;
			    	} else {
			    		// Range 1 keeps the chosen block within one block of the target along
			    		// their line of sight.
			    		final Block targetBlock = player.getServer().getPlayerExact(args[0]).getTargetBlock(null, 1);
			    	    Location striked = targetBlock.getLocation();
			    	    player.getServer().getPlayerExact(args[0]).getWorld().strikeLightning(striked);
			    	    // Lightning comes first, then the explosion, which is centred on the
			    	    // target's own location rather than on the struck block.
			    	    player.getServer().getPlayerExact(args[0]).getWorld().createExplosion(player.getServer().getPlayerExact(args[0]).getLocation(), 5f);
			    	    player.sendMessage(ChatColor.GREEN + "You have succesfully exploded and striked " + args[0]);
			    	    return true;
			    	}
		    	}
		
	 	if(args.length >= 2) {
	 		player.sendMessage(ChatColor.YELLOW + "Too many arguments!");
	 	}

	 	return false;
	 }
}
