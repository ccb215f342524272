/*
 * Holds one shared logger named NotItemDropping and a static plug-in reference, which getInstance
 * returns and which is null until assigned.
 */
package fr.syretia.notitemdropping.Others;

import fr.syretia.notitemdropping.NotItemDropping;

import java.util.logging.Logger;

public class Utils {
	public static Logger log = Logger.getLogger("NotItemDropping");
	public static NotItemDropping instance;

	public static NotItemDropping getInstance() {
		return instance;
	}
}
