// A plain stand-in of the Bukkit server API: a copy of the four lines of a sign block, written back by update().
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	public Sign(Block block, String[] lines) {
		super(block);
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	/**
	 * This always writes; Bukkit returns false if the block's type changed.
	 */
	public boolean update() {
		getBlock().setLines(lines);
		return true;
	}
}
