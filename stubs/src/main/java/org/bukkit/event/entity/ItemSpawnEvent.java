// Stand-in for the Bukkit API: an item entity spawns.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;

public class ItemSpawnEvent {
	private final Item entity;

	public ItemSpawnEvent(Item entity) {
		this.entity = entity;
	}

	public Item getEntity() {
		return entity;
	}
}
