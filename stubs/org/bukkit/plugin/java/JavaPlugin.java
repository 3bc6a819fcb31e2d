// Stand-in for the Bukkit API's JavaPlugin: plugin.yml, a logger and the config in plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	final Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	final Path configFile = Paths.get("plugins", description.get("name"), "config.yml");
	Config config;

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	// The plugin is its own description.
	public JavaPlugin getDescription() {
		return this;
	}

	public String getVersion() {
		return description.get("version");
	}

	public Logger getLogger() {
		return Logger.getLogger(description.get("name"));
	}

	public Config getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() {
		try (InputStream in = Files.exists(configFile) ? Files.newInputStream(configFile) : bundledConfig()) {
			config = new Config(new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try {
			Files.createDirectories(configFile.getParent());
			if (!Files.exists(configFile))
				Files.copy(bundledConfig(), configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	InputStream bundledConfig() {
		return getClass().getResourceAsStream("/config.yml");
	}

	// Values by dotted path; it is its own options, which change nothing as it is never saved.
	public static class Config {
		final Map<String, ?> root;

		Config(Map<String, ?> root) {
			this.root = root;
		}

		Object get(String path) {
			Object value = root;
			for (String key : path.split("\\."))
				value = value instanceof Map<?, ?> map ? map.get(key) : null;
			return value;
		}

		public String getString(String path) {
			return Objects.toString(get(path), null);
		}

		public boolean getBoolean(String path) {
			return Boolean.TRUE.equals(get(path));
		}

		public List<String> getStringList(String path) {
			return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
		}

		public Config options() {
			return this;
		}

		public Config copyDefaults(boolean copyDefaults) {
			return this;
		}

		public Config header(String header) {
			return this;
		}
	}
}
