// Stand-in for the Bukkit API: dotted paths over nested maps, read from and written to a YAML file by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> root;
	private String header;

	private FileConfiguration(Map<String, Object> root) {
		this.root = root;
	}

	public static FileConfiguration load(File file) {
		if (!file.exists()) {
			return new FileConfiguration(new LinkedHashMap<>());
		}
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			return new FileConfiguration(stringKeys(new Yaml().load(in)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// YAML reads a key such as 1 as a number; paths are strings.
	private static Map<String, Object> stringKeys(Object yaml) {
		Map<String, Object> map = new LinkedHashMap<>();
		if (yaml instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) yaml).entrySet()) {
				map.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? stringKeys(e.getValue()) : e.getValue());
			}
		}
		return map;
	}

	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n";
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), (text + new Yaml(options).dump(root)).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Ignores its argument and does nothing, while in Bukkit copyDefaults(true) makes the default
	 * values show up in the configuration.
	 */
	public FileConfiguration copyDefaults(boolean value) {
		return this;
	}

	public FileConfiguration header(String value) {
		header = value;
		return this;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = map.get(keys[i]);
			if (!(child instanceof Map)) {
				map.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			map = (Map<String, Object>) child;
		}
		if (value == null) {
			map.remove(keys[keys.length - 1]);
		} else {
			map.put(keys[keys.length - 1], value);
		}
	}

	@SuppressWarnings("unchecked")
	public FileConfiguration getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new FileConfiguration((Map<String, Object>) value) : null;
	}

	/**
	 * Ignores deep and gives only this section's top-level keys; in Bukkit, deep set to true also
	 * lists every nested path.
	 */
	public Set<String> getKeys(boolean deep) {
		return root.keySet();
	}
}
