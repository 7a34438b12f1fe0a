// A plain stand-in of the Bukkit server API: a player's armor and the items given to the player.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
	private final String owner;
	private final List<ItemStack> items = new ArrayList<ItemStack>();
	private ItemStack helmet, chestplate, leggings, boots;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}

	/** Boots, leggings, chestplate, helmet; null empties all four. */
	public void setArmorContents(ItemStack[] armor) {
		ItemStack[] pieces = armor == null ? new ItemStack[4] : armor;
		boots = pieces[0];
		leggings = pieces[1];
		chestplate = pieces[2];
		helmet = pieces[3];
	}

	/**
	 * Unlike Bukkit, stacks are never merged or limited by space and no leftovers are returned;
	 * each stack is appended.
	 */
	public void addItem(ItemStack... added) {
		for (ItemStack item : added) {
			items.add(item);
			System.out.println("[" + owner + "] receives " + item.getType());
		}
	}

	public boolean contains(Material type) {
		for (ItemStack item : items) {
			if (item.getType() == type) {
				return true;
			}
		}
		return false;
	}
}
