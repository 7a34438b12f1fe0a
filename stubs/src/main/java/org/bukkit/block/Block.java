// A plain stand-in of the Bukkit server API: one block of a world.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final Location location;
	private Material type = Material.AIR;
	private String[] lines = {"", "", "", ""};

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	public void setType(Material type) {
		if (type != this.type) {
			System.out.println("[" + location.getWorld().getName() + "] block at " + location + " is now " + type);
		}
		this.type = type;
		lines = new String[] {"", "", "", ""};
	}

	public BlockState getState() {
		if (type != Material.SIGN_POST) {
			return new BlockState(this);
		}
		return new Sign(this, lines.clone());
	}

	void setLines(String[] lines) {
		this.lines = lines.clone();
	}

	/**
	 * Nothing drops into the world here and getDrops is always empty, whereas Bukkit yields the
	 * block's drops.
	 */
	public boolean breakNaturally() {
		setType(Material.AIR);
		return true;
	}

	public Collection<ItemStack> getDrops() {
		return new ArrayList<ItemStack>();
	}
}
