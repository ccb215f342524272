/*
 * Reads and writes the plugin config, where each blocked item is a string under item.id.<k>.
 * Adding finds the first free slot, writes the key and registers a ManagerItem. Loading walks
 * every stored slot and registers each one the same way. Each write saves the file at once.
 */
package fr.syretia.notitemdropping.Others;

import fr.syretia.notitemdropping.ManagerItem;
import fr.syretia.notitemdropping.NotItemDropping;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.inventory.ItemStack;

public class Config {

	public static void load() {
		Utils.getInstance().getConfig().options().copyDefaults(true);
		Utils.getInstance().getConfig().options().header("Plugin NotItemDropping par Dev42");
		Utils.getInstance().saveConfig();
	}

	public static int saveItemInList(ItemStack itemStack, String useData) {
		// first free slot under item.id.<k>
		int k = 1;

		while (true) {
			if (Utils.getInstance().getConfig().contains("item.id." + k)) {
				// For example, with slots 1, 2 and 4 present the scan stops at k = 3, which reuses
				// a slot that del freed.
				k++;
			} else {
				break;
			}
		}

		if (useData.equals("false")) {
			saveItem("item.id." + k, itemStack.getTypeId() + ":" + itemStack.getData().getData());
			ManagerItem.createItem(k, itemStack.getTypeId() + ":" + itemStack.getData().getData(), false);
		} else if (useData.equals("true")) {
			saveItem("item.id." + k, itemStack.getTypeId() + "");
			ManagerItem.createItem(k, itemStack.getTypeId() + "", true);
		}
		// For a useData other than "true" or "false", nothing is saved, yet k is still returned.
		return k;
	}

	public static HashMap < String, String > hmap = new HashMap < > ();

	public static ArrayList < String > loadItemList() {

		// Reads every stored item.id.<k>, also past a slot that del left empty.
		if (Utils.getInstance().getConfig().contains("item.id")) {
			for (String key : Utils.getInstance().getConfig().getConfigurationSection("item.id").getKeys(false)) {
				// A key that is not a whole number makes parseInt throw.
				int k = Integer.parseInt(key);
				hmap.put("item.id." + k, loadItem("item.id." + k));
				// A colon marks a type:data key and gives isTool false, while a bare id gives
				// true, matching how saveItemInList wrote the key.
				if (loadItem("item.id." + k).contains(":")) {
					ManagerItem.createItem(k, loadItem("item.id." + k), false);
				} else {
					ManagerItem.createItem(k, loadItem("item.id." + k), true);
				}
			}
		}

		return NotItemDropping.items;
	}

	public static String loadItem(String path) {
		return Utils.getInstance().getConfig().getString(path);
	}

	public static void saveItem(String path, String value) {
		Utils.getInstance().getConfig().set(path, value);
		Utils.getInstance().saveConfig();
	}

	/**
	 * Uses an exact, case-sensitive match against the list that load, add and del keep.
	 */
	public static boolean isItemDrop(String item) {

		for (String s: NotItemDropping.items) {
			if (s.equals(item)) {
				return true;
			}

		}
		return false;
	}

	/**
	 * Only loadItemList fills hmap, so this shows the entries read at load and not later adds or
	 * deletes.
	 */
	public static String deleteItems() {
		return hmap.toString();
	}

}
