/*
 * Manages signs whose first line is a Dest tag; each warps a player to a destination stored in the
 * plugin config under "dest.<name>" as world, x, y, z, pitch and yaw. A new "[Dest]" sign gets a
 * green tag when its name is in the config and a red tag when it isn't. Clicking a green sign
 * checks the config again, then warps the player or turns the sign red. Players with the break
 * permission can instead sneak-click to remove the sign. The static plugin field is set by the
 * constructor and is read by every handler.
 */
package me.velbemex.events;

import me.velbemex.morecommands.registry.mainClass;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class destSign implements Listener {
	
	/**
	 * Static, so every instance shares one reference, and the latest constructor call replaces it.
	 */
	static mainClass plugin;
	 
	public destSign(mainClass instance) {plugin = instance;} 
	
	@EventHandler
	public void onDestSignCreate(SignChangeEvent e){
			Player player = e.getPlayer();

			if (e.getLine(0).equalsIgnoreCase("[Dest]")){

				// A player without mcc.can.dest gets no recolor, and the plain "[Dest]" text is
				// still matched by the check below.
				if (!player.hasPermission("mcc.can.dest") && e.getLine(0).equalsIgnoreCase("[Dest]")){
					return;
				}else if (player.hasPermission("mcc.set.destsign") && e.getLine(0).equalsIgnoreCase("[Dest]")){
	            	// The tag ends with a space, and every later comparison in this class uses
	            	// exactly this string, so the two must stay identical.
	            	e.setLine(0, ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] ");	
	            }
			}
			if (plugin.getConfig().getString("dest." + e.getLine(1).toLowerCase()) == null 
					&& e.getLine(0).equalsIgnoreCase(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] ") 
					|| e.getLine(0).equalsIgnoreCase(ChatColor.DARK_GRAY + "[" + ChatColor.RED + "Dest" + ChatColor.DARK_GRAY + "] ") 
					|| e.getLine(0).equalsIgnoreCase("[Dest]")){
				
				e.setLine(0, ChatColor.DARK_GRAY + "[" + ChatColor.RED + "Dest" + ChatColor.DARK_GRAY + "] ");
				return;
			}
	}
	
	@EventHandler
	public void onDestSignClick(PlayerInteractEvent ev){
		Player player = ev.getPlayer();
		
		// getClickedBlock is null for clicks on air, so this guard comes before any state lookup.
		if (ev.getClickedBlock() != null && ev.getClickedBlock().getState() instanceof Sign) {
		
    	final Sign s = (Sign) ev.getClickedBlock().getState();
		if (!player.hasPermission("mcc.use.destsign") && (s.getLine(0).equalsIgnoreCase(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] ") 
				|| s.getLine(0).equalsIgnoreCase(ChatColor.DARK_GRAY + "[" + ChatColor.RED + "Dest" + ChatColor.DARK_GRAY + "] "))) {
			player.sendMessage(ChatColor.YELLOW + "Sorry you do not have permisson to use a dest sign!");
			return;
		}
    	
    	// Without sneaking, these players see the reminder and then fall through to the warp logic
    	// below.
    	if (player.hasPermission("mcc.break.destsign") 
    			&& (s.getLine(0).equalsIgnoreCase(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] ") 
    			|| s.getLine(0).equalsIgnoreCase(ChatColor.DARK_GRAY + "[" + ChatColor.RED + "Dest" + ChatColor.DARK_GRAY + "] "))){
    		player.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "Please sneak to break signs.");
	        if (player.isSneaking() && (s.getLine(0).equalsIgnoreCase(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] ") 
	        		|| s.getLine(0).equalsIgnoreCase(ChatColor.DARK_GRAY + "[" + ChatColor.RED + "Dest" + ChatColor.DARK_GRAY + "] "))){
	        	// Setting the block to air directly fires no BlockBreakEvent, so onDestSignBreak
	        	// does not run for this removal.
	        	s.getBlock().setType(Material.AIR);
	        	ItemStack sign = new ItemStack(Material.SIGN);
	        	player.getInventory().addItem(sign);
	        	return;
    		}
    	
    	}  
    	
    	// Only green signs warp; a click on a red sign does nothing further.
    	if (s.getLine(0).equalsIgnoreCase(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] ")){
    		// Lowercased to match the creation lookup, so a sign reading "Spawn" reads the key
    		// "dest.spawn".
    		String dn = s.getLine(1).toLowerCase();
	        if (plugin.getConfig().getString("dest." + dn) == null){
	        	s.setLine(0, ChatColor.DARK_GRAY + "[" + ChatColor.RED + "Dest" + ChatColor.DARK_GRAY + "] ");
	        	// update() writes the changed line back to the block; without it the edit stays
	        	// only in this BlockState copy.
	        	s.update();
				player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_RED + ChatColor.BOLD + dn + ChatColor.DARK_RED + " does not exist!");
	        	return;
	        }else if (!player.hasPermission("mcc.can.dest." + dn)){
	        	player.sendMessage(ChatColor.YELLOW + "Sorry you do not have permisson to use this dest!");
	        	return;
	        }else{
	        player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.YELLOW + "Warping to " + ChatColor.BOLD + dn);
			World current = Bukkit.getServer().getWorld(plugin.getConfig().getString("dest." + dn + "." + "world"));
			// Bukkit returns null when no loaded world has the stored name, so the warp stops
			// here.
			if (current == null) {
				player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_RED + "The world of " + ChatColor.BOLD + dn + ChatColor.DARK_RED + " is not loaded!");
				return;
			}
			
			double x = plugin.getConfig().getDouble("dest." + dn + "." + "x");
			double y = plugin.getConfig().getDouble("dest." + dn + "." + "y");
			double z = plugin.getConfig().getDouble("dest." + dn + "." + "z");
			
			
			double pitch = plugin.getConfig().getDouble("dest." + dn + "." + "pitch");
			double yaw = plugin.getConfig().getDouble("dest." + dn + "." + "yaw");
			
			// The Location constructor takes yaw before pitch, both as floats, so the stored
			// doubles are narrowed.
			Location dest_tp = new Location(current, x, y, z, (float) yaw, (float) pitch);
	
			
			player.teleport(dest_tp);
 	        }

    	}
    }
	}
	@EventHandler
	public void onDestSignBreak(BlockBreakEvent e){
			Player player = e.getPlayer();
			if (e.getBlock().getState() instanceof Sign){
			Sign s = (Sign) e.getBlock().getState();
			
			if (s.getLine(0).equalsIgnoreCase(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] ")
					 || s.getLine(0).equalsIgnoreCase(ChatColor.DARK_GRAY + "[" + ChatColor.RED + "Dest" + ChatColor.DARK_GRAY + "] ")){
				// Cancelling the event keeps the sign in place for players who lack the
				// permission.
				if (!player.hasPermission("mcc.break.destsign")) {
					player.sendMessage(ChatColor.YELLOW + "Sorry you do not have permisson to break dest signs!");
					e.setCancelled(true);
					return;
				}

				e.getBlock().breakNaturally();
				e.getBlock().getDrops().clear();
				ItemStack sign = new ItemStack(Material.SIGN);
				e.getBlock().getDrops().add(sign);
		        player.sendMessage(ChatColor.AQUA + "You have broke a dest sign.");
				
			}
			}
	}
}
