// A plain stand-in of the Bukkit server API: materials with their legacy numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), SIGN_POST(63), DIAMOND_SWORD(276), STICK(280), DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313), SIGN(323);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
