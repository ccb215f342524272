// Stand-in for the Bukkit API: a plug-in's base class, with its config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/**
	 * Unlike Bukkit, loads no default values from a config.yml packed inside the plug-in jar.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = FileConfiguration.load(configFile);
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	public PluginCommand getCommand(String name) {
		return server.getCommand(name);
	}

	public Server getServer() {
		return server;
	}
}
