// Stand-in for the Bukkit API's Player: a name and permissions; messages go to standard output.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.command.CommandSender;

public record Player(String getName, Set<String> permissions) implements CommandSender {
	public String getDisplayName() {
		return getName;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + getName + "] " + message);
	}
}
