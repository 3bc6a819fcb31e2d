// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public record Player(String getName, String... permissions) implements CommandSender {
	public String getDisplayName() {
		return getName;
	}

	public boolean hasPermission(String permission) {
		// True only for listed names, where Bukkit also grants permissions by their defaults.
		return List.of(permissions).contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + getName + "] " + message);
	}
}
