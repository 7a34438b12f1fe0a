// A plain stand-in of the Bukkit server API: an online player. Messages are kept for tests and printed.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	public final List<String> messages = new ArrayList<String>();
	private final PlayerInventory inventory;
	private Location location;
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private Inventory openInventory;
	private boolean op, allowFlight, flying, sneaking;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
		inventory = new PlayerInventory(name);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean hasPermission(String node) {
		// Here an op holds every node; in Bukkit an op gets only the nodes whose default allows
		// ops.
		return op || permissions.contains(node);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		if (to.getWorld() == null) {
			throw new IllegalArgumentException("no world to teleport to");
		}
		location = to;
		System.out.println("[" + name + "] is now at " + to);
		return true;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	/**
	 * Bukkit also stops flight when flight is disallowed, and its setFlying(true) throws unless
	 * flight is allowed; this stub does neither.
	 */
	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		System.out.println("[" + name + "] may fly: " + allowFlight);
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
		System.out.println("[" + name + "] flying: " + flying);
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory view) {
		openInventory = view;
		StringBuilder slots = new StringBuilder();
		for (int slot = 0; slot < view.getSize(); slot++) {
			if (view.getItem(slot) != null) {
				slots.append(" ").append(slot).append(" ").append(view.getItem(slot).getType());
			}
		}
		System.out.println("[" + name + "] opens '" + view.getTitle() + "':" + slots);
	}

	/** The first block that is not air on the line of sight from the eyes, else the block at maxDistance. */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		// The transparent set is ignored, unlike Bukkit, which also sees through the materials
		// listed in it. The ray samples every tenth of a block from an eye height of 1.62.
		double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		Block block = null;
		for (int step = 0; step <= maxDistance * 10; step++) {
			double d = step / 10.0;
			block = getWorld().getBlockAt(new Location(getWorld(), location.getX() + dx * d, location.getY() + 1.62 + dy * d, location.getZ() + dz * d));
			if (block.getType() != Material.AIR) {
				break;
			}
		}
		return block;
	}
}
