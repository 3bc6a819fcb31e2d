// Stand-in for Bukkit's PlayerCommandSendEvent.
package org.bukkit.event.player;

import java.util.Collection;
import org.bukkit.entity.Player;

/**
 * Holds a player and its command names; unlike Bukkit's version, it is not an Event.
 */
public record PlayerCommandSendEvent(Player getPlayer, Collection<String> getCommands) {
}
