// Stand-in for the Bukkit API: an item type with its data value.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private final Material type;
	private final byte data;

	public ItemStack(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public MaterialData getData() {
		return new MaterialData(data);
	}
}
