// Stand-in for the Bukkit API: a handful of item types with their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), DIRT(3), WOOL(35), DIAMOND_SWORD(276);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
