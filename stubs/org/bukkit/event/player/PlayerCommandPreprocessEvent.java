// Stand-in for Bukkit's PlayerCommandPreprocessEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerCommandPreprocessEvent(Player getPlayer, String getMessage, boolean[] cancelled) {
	public void setCancelled(boolean cancel) {
		// Lacks isCancelled; main reads the shared array instead.
		cancelled[0] = cancel;
	}
}
