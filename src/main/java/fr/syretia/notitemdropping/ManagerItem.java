/*
 * Keeps the in-memory record of blocked items: each instance pairs a config slot number with its
 * key string and a flag set when the key is a bare type id. createItem and removeItem update this
 * static list and NotItemDropping.items together, so lookups by key (isListed) and by slot
 * (getItem) agree. deleteItems also clears the matching config path and saves the file.
 */
package fr.syretia.notitemdropping;

import fr.syretia.notitemdropping.Others.Utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class ManagerItem {

	public int id;
	public ItemStack item;
	public String iditem;
	public boolean isTool;
	
	public ManagerItem(int id, String iditem, boolean isTool) {
	       this.id = id;
	       this.iditem = iditem;
	       this.isTool = isTool;
	   }

	    public int getId()
	    {
	        return this.id;
	    }
	    
	    public ItemStack getItem()
	    {
	        return this.item;
	    }
	    public String getidItem()
	    {
	        return this.iditem;
	    }
	    public boolean isTools() 
	    {
	    	return this.isTool;
	    	
	    }
	
	static List<ManagerItem> items = new ArrayList<ManagerItem>();

	/**
	 * Nothing rejects a key that is already present, so adding the same item twice yields two
	 * slots with the same key.
	 */
	public static ManagerItem createItem(int m_id, String m_iditem, boolean m_isTools)
	{
		ManagerItem mi = new ManagerItem(m_id, m_iditem, m_isTools);
	    items.add( mi );
	    NotItemDropping.items.add(m_iditem);

	    return mi;
	}
	
	public static ManagerItem getItem(int id)
	{
	    for( ManagerItem mi : items )
	        if(mi.getId() == id)
	            return mi;

	    return null;
	}
	
	
	public static boolean isListed(String s)
	{
		// The match ignores case and scans the whole list even after a hit; an empty list gives
		// false.
		boolean listed = false;
		for( ManagerItem mi : items ) {
            if(mi.getidItem().equalsIgnoreCase(s)) {
            	listed = true;
            }
		}
        return listed;
	}
	
	public static boolean deleteItems(String s)
	{
		for( ManagerItem mi : items ) {
            if(mi.getidItem().equalsIgnoreCase(s)) {
            	int id = mi.getId();
        		String path = "item.id." + id;
        		// removeItem removes from the list this loop iterates. The immediate return
        		// avoids a ConcurrentModificationException, so only the first match is deleted.
        		removeItem(id);
                Utils.getInstance().getConfig().set(path, null);
        		Utils.getInstance().saveConfig();
        		return true;
            } 
		}
        return false;
	}
	

	public static void removeItem(int id)
	{
	    ManagerItem mi = getItem(id);
	    if(mi == null)
	        return;

	    	items.remove(mi);
	    	// List.remove(Object) drops only the first equal string, so each call removes one
	    	// copy, matching the one instance removed above.
	    	NotItemDropping.items.remove(mi.getidItem());
	    
	}
	
	
}
