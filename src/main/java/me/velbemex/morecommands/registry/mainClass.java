/*
 * Acts as the plugin's entry point. On enable it copies default values into the config file and
 * saves it. It then binds each command name to an executor that holds this plugin instance.
 * Finally it registers the dest sign handler and a powerCommandCommand object as event listeners.
 */
package me.velbemex.morecommands.registry;

import me.velbemex.command.clearArmorCommand;
import me.velbemex.command.delDestCommand;
import me.velbemex.command.destCommand;
import me.velbemex.command.explodeCommand;
import me.velbemex.command.flyCommand;
import me.velbemex.command.nearbyCommand;
import me.velbemex.command.powerCommandCommand;
import me.velbemex.command.seeArmorCommand;
import me.velbemex.command.setDestCommand;
import me.velbemex.events.destSign;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class mainClass extends JavaPlugin {

	public void onEnable() {
		
		// With copyDefaults on, saveConfig writes any default keys missing from the saved file, so
		// the config lookups elsewhere can find them.
		getConfig().options().copyDefaults(true);
      	saveConfig();
      	
      	
		   /*			Plugin Commands			 */
		   this.getCommand("explode").setExecutor(new explodeCommand(this));  
		   // getCommand gives null for a name that plugin.yml does not declare, so every name here
		   // must be listed there.
		   this.getCommand("dest").setExecutor(new destCommand(this));  
		   this.getCommand("setdest").setExecutor(new setDestCommand(this));  
		   this.getCommand("deldest").setExecutor(new delDestCommand(this));  
		   this.getCommand("powercommand").setExecutor(new powerCommandCommand(this));  
		   this.getCommand("seearmor").setExecutor(new seeArmorCommand(this));  
		   this.getCommand("cleararmor").setExecutor(new clearArmorCommand(this));  
		   this.getCommand("fly").setExecutor(new flyCommand(this));  
		   this.getCommand("nearby").setExecutor(new nearbyCommand(this));  
		   
	
		   /*				Events				*/
		   Bukkit.getServer().getPluginManager().registerEvents(new destSign(this), this);
		   // This is a separate powerCommandCommand object from the executor bound above, so the
		   // two share only static state.
		   Bukkit.getServer().getPluginManager().registerEvents(new powerCommandCommand(this),this);
		   
	
	}

	public void onDisable() {
	}

	
}
