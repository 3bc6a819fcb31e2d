// Stand-in for Bukkit's JavaPlugin, its own description, config and options.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	final Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	final Path configFile = Path.of("plugins", description.get("name"), "config.yml");
	Map<String, ?> config;

	{
		reloadConfig();
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public JavaPlugin getDescription() {
		return this;
	}

	public String getVersion() {
		return description.get("version");
	}

	public Logger getLogger() {
		return Logger.getGlobal();
	}

	public JavaPlugin getConfig() {
		return this;
	}

	public void reloadConfig() {
		// Reads the file when present, else the bundled copy; Bukkit reads the file and keeps the
		// bundled copy as per-key defaults.
		try (InputStream in = Files.exists(configFile) ? Files.newInputStream(configFile)
				: getClass().getResourceAsStream("/config.yml")) {
			config = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try {
			Files.createDirectories(configFile.getParent());
			if (!Files.exists(configFile))
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	Object get(String path) {
		Object value = config;
		for (String key : path.split("\\."))
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		return value;
	}

	public String getString(String path) {
		// Casts, so a non-string throws, where Bukkit gives its toString.
		return (String) get(path);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
	}

	public JavaPlugin options() {
		return this;
	}

	public JavaPlugin copyDefaults(boolean copyDefaults) {
		return this;
	}

	public JavaPlugin header(String header) {
		return this;
	}
}
