/*
 * Bukkit plugin that cancels player commands whose first word contains a colon (the namespaced
 * form) and strips configured command names from the suggestion list sent to players; holders of
 * hidesyntax.bypass are exempt from both. onEnable writes default config, registers this object as
 * its own listener and fills blockedCommands, which the suggestion handler and contains read. The
 * /hidesyntax command shows info or reloads, re-reading the cached message strings and rebuilding
 * both lists, while the two option flags are read from config on every event.
 */
package lgz.hidesyntax;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class HideSyntax extends JavaPlugin implements Listener {

	/**
	 * These are read when the plugin object is constructed, before onEnable runs, and the reload
	 * branch below reads the messages that it sends again.
	 */
	String syntaxMessage = getConfig().getString("messages.syntaxMessage");
	String reloadingConfig = getConfig().getString("messages.reloadingConfig");
	String reloadConfigSuccess = getConfig().getString("messages.reloadConfigSuccess");
	String usage = getConfig().getString("messages.usage");
	String noPermission = getConfig().getString("messages.noPermission");
	String blockedCommand = getConfig().getString("messages.blockedCommand");

	/**
	 * Matching against this list is exact and case-sensitive, so entries must be written as the
	 * bare command names players are sent, without a slash.
	 */
	List<String> blockedCommands = new ArrayList<String>();
	List<String> unblockedCommands = new ArrayList<String>();

	public void onEnable() {
		getLogger().info("Developed by ExampleDev, plugin page is on SpigotMC.org.");
		getLogger().info("Loading config...");
		getConfig().options().copyDefaults(true);
		getConfig().options().header(
				"THIS PLUGIN DOES NOT BLOCK COMMANDS YET. -- In syntaxMessage and blockedCommand, you can use placeholders %command%, %player% and %displayname%");
		// Writes the bundled config only when no config file exists yet, so an edited file is
		// kept.
		saveDefaultConfig();
		getLogger().info("Registering events...");
		// Register our listeners
		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		// Read the config to check the blocked commands
		getLogger().info("Loading blocked commands...");
		for (String blockedcmd : getConfig().getStringList("blockedcommands")) {
			blockedCommands.add(blockedcmd);
		}
		getLogger().info("Loaded succesfully!");
	}

	/**
	 * Method to check if the command is blocked
	 */
	public boolean contains(String command) {
		// Exact membership: "spawn" matches only an entry "spawn", not "Spawn" or "/spawn".
		if (blockedCommands.contains(command)) {
			return true;
		}
		return false;
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void hideSyntax(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();

		// The message keeps its leading slash, and only the first word is checked: "/minecraft:tp
		// a b" gives "/minecraft:tp" and is caught, while "/tp a:b" passes.
		if (e.getMessage().split(" ")[0].contains(":")) {
			if (getConfig().getBoolean("options.hideSyntax") == false) {
				return;
			}
			if (p.hasPermission("hidesyntax.bypass")) {
				return;
			}
			e.setCancelled(true);
			// Placeholders are filled after colour codes are translated; %command% receives the
			// full typed message, slash and arguments included.
			p.sendMessage(color(syntaxMessage).replace("%player%", p.getName())
					.replace("%displayname%", p.getDisplayName()).replace("%command%", e.getMessage()));
		}

	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void cmdList(PlayerCommandSendEvent e) {
		// Read live on each event, so a reload changes behaviour at once without re-registering.
		if (getConfig().getBoolean("options.hideSuggested") == false) {
			return;
		}
		if (e.getPlayer().hasPermission("hidesyntax.bypass")) {
			return;
		}
		// Removes every suggested name equal to a list entry; names not in the set are ignored.
		e.getCommands().removeAll(blockedCommands);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning true in each branch stops Bukkit from printing the command's usage text; other
		// command names fall through to false.
		if (cmd.getName().equalsIgnoreCase("hidesyntax")) {
			if (args.length == 0) {
				sender.sendMessage(color("&8&m         &6&l HideSyntax &fv" + getDescription().getVersion()
						+ "&8 &m         &r"));
				sender.sendMessage(color(""));
				sender.sendMessage(color("&8 - &6/hidesyntax [reload]&f View plugin info or reload config."));
				sender.sendMessage(color(""));
				sender.sendMessage(color("&f   Developer: &6ExampleDev"));
				sender.sendMessage(color("&f   Thanks for using the plugin!"));
				sender.sendMessage(color("&8&m                                           "));
				return true;
			} else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
				if (!(sender.hasPermission("hidesyntax.reload"))) {
					sender.sendMessage(color(noPermission));
					return true;
				}
				// Reload configuration
				sender.sendMessage(color(reloadingConfig));
				// Must run before the fields are reassigned, or they would be read from the old
				// in-memory config.
				this.reloadConfig();
				syntaxMessage = getConfig().getString("messages.syntaxMessage");
				reloadingConfig = getConfig().getString("messages.reloadingConfig");
				reloadConfigSuccess = getConfig().getString("messages.reloadConfigSuccess");
				usage = getConfig().getString("messages.usage");
				noPermission = getConfig().getString("messages.noPermission");
				// re-add everything
				blockedCommands.clear();
				unblockedCommands.clear();
				for (String blockedcmd : getConfig().getStringList("blockedcommands")) {
					blockedCommands.add(blockedcmd);
				}
				for (String unblockedcmd : getConfig().getStringList("unblockedcommands")) {
					unblockedCommands.add(unblockedcmd);
				}
				sender.sendMessage(color(reloadConfigSuccess));

				return true;
			} else {
				// %command% becomes the alias the sender typed, so "/hs foo" shows usage with
				// "hs".
				sender.sendMessage(color(usage).replaceAll("%command%", label));
				return true;
			}
		}
		return false;
	}

	/**
	 * To colorize the strings
	 */
	public String color(String msg) {
		// Converts '&' codes to Minecraft colour codes, e.g. "&6Hi" becomes gold "Hi".
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
}
