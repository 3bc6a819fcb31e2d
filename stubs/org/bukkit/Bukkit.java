// Stand-in for Bukkit's server and plugin manager; main() plays the host.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static final Bukkit server = new Bukkit();
	final List<Listener> listeners = new ArrayList<>();

	public static Bukkit getServer() {
		return server;
	}

	/**
	 * Returns the server itself, where Bukkit hands back a separate PluginManager.
	 */
	public Bukkit getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	public static void main(String[] args) throws Exception {
		server.listeners.clear();
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		Player player = new Player(args[0], Arrays.copyOfRange(args, 1, args.length));
		Set<String> pluginCommands = ((Map<String, ?>) description.get("commands")).keySet();
		List<String> commands = new ArrayList<>(pluginCommands);
		commands.addAll(List.of("help", "tp", "minecraft:tp"));
		server.callEvent(new PlayerCommandSendEvent(player, commands));
		System.out.println("Commands: " + commands);
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			String[] words = line.replaceFirst("^/", "").split(" ");
			boolean[] cancelled = { false };
			server.callEvent(new PlayerCommandPreprocessEvent(player, line, cancelled));
			if (cancelled[0])
				continue;
			if (pluginCommands.contains(words[0]))
				plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
			else
				System.out.println(args[0] + " issued server command: " + line);
		}
	}
}
