/*
 * Plugin entry point: on enable it stores itself for Utils, prepares the config, loads the saved
 * item keys and then registers the /nid executor and the spawn listener.
 */
package fr.syretia.notitemdropping;

import fr.syretia.notitemdropping.Others.Config;
import fr.syretia.notitemdropping.Others.Utils;

import java.util.ArrayList;

import org.bukkit.plugin.java.JavaPlugin;

public class NotItemDropping extends JavaPlugin {
	public static ArrayList < String > items = new ArrayList < > ();

	
	@Override
	public void onEnable() {
		Utils.log.info("Chargement du plugin NotItemDropping");
		Utils.log.info("Chargement des variables");
		Utils.instance = this;
		Utils.log.info("Chargement de la config");
		Config.load();
		// Saved keys are loaded before the listener is registered, so the first spawn checks
		// already see them.
		Config.loadItemList();
		Utils.log.info("Chargement des commandes");
		this.getCommand("nid").setExecutor(new Commands());
		Utils.log.info("Chargement des events");
		getServer().getPluginManager().registerEvents(new Listeners(), this);
	}

	@Override
	public void onDisable() {}
}
