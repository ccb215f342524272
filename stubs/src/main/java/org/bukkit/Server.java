// Stand-in for a Minecraft server: loads one plug-in jar, enables it and takes console lines; no world, no network.
package org.bukkit;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PrintStream out;
	public final JavaPlugin plugin;
	private boolean op;
	private ItemStack hand = new ItemStack(Material.AIR, (byte) 0);

	private final CommandSender console = message -> Server.this.out.println(message);
	private final Player player = new Player() {
		public void sendMessage(String message) {
			out.println(message);
		}

		public boolean isOp() {
			return op;
		}

		public ItemStack getItemInHand() {
			return hand;
		}
	};

	public Server(File jar, File folder, PrintStream out) throws Exception {
		this.out = out;
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		Map<?, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		// Only command names are registered; aliases and the other keys under each command in
		// plugin.yml are ignored, unlike Bukkit.
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand((String) name));
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void console(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		if (line.startsWith("/")) {
			run(player, line.substring(1));
		} else if (words[0].equals("console")) {
			run(console, line.substring(7));
		} else if (words[0].equals("op") || words[0].equals("deop")) {
			op = words[0].equals("op");
		} else if (words[0].equals("hold")) {
			hand = stack(words[1]);
		} else if (words[0].equals("drop")) {
			ItemStack stack = stack(words[1]);
			boolean[] removed = {false};
			pluginManager.callEvent(new ItemSpawnEvent(new Item() {
				public ItemStack getItemStack() {
					return stack;
				}

				public void remove() {
					removed[0] = true;
				}
			}));
			out.println(words[1] + (removed[0] ? " removed" : " stays"));
		}
	}

	private void run(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		// An unknown command name throws NullPointerException here, where Bukkit tells the sender
		// the command is unknown; no permission from plugin.yml is checked either.
		commands.get(words[0].toLowerCase()).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// MATERIAL or MATERIAL:data
	private static ItemStack stack(String kind) {
		String[] parts = kind.split(":");
		return new ItemStack(Material.valueOf(parts[0].toUpperCase()), parts.length > 1 ? Byte.parseByte(parts[1]) : 0);
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(new File(args[0]), new File("."), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.console(line);
			} catch (Exception e) {
				out.println(e);
			}
		}
		server.plugin.onDisable();
	}
}
