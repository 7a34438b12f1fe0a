// A plain stand-in of the Bukkit server API: a world keeps its blocks by position; lightning and
// explosions are only printed and listed, as no game engine changes the terrain here.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	public final List<String> effects = new ArrayList<String>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(Location location) {
		int x = (int) Math.floor(location.getX()), y = (int) Math.floor(location.getY()), z = (int) Math.floor(location.getZ());
		String key = x + " " + y + " " + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block(new Location(this, x, y, z)));
		}
		return blocks.get(key);
	}

	public void strikeLightning(Location location) {
		effect("lightning at " + location);
	}

	public void createExplosion(Location location, float power) {
		effect("explosion of power " + power + " at " + location);
	}

	private void effect(String effect) {
		effects.add(effect);
		System.out.println("[" + name + "] " + effect);
	}
}
