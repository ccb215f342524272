/*
 * Removes each dropped item entity as it spawns when its key matches a listed entry.
 */
package fr.syretia.notitemdropping;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class Listeners implements Listener {
	
	@EventHandler
	public void onItemSpawn(ItemSpawnEvent event) {
		ItemStack i = event.getEntity().getItemStack();
		String items = i.getTypeId() + ":" + i.getData().getData();
		String item = i.getTypeId() + "";
		boolean dataListed = ManagerItem.isListed(items);
		boolean typeListed = ManagerItem.isListed(item);
	      // A bare type entry such as "35" blocks every data value of that type, while "35:14"
	      // blocks only that data value.
	      if (dataListed || typeListed) {
	        event.getEntity().remove();
	      }
	}
}
