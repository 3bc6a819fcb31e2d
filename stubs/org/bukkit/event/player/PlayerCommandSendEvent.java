// Stand-in for the Bukkit API's PlayerCommandSendEvent: the command names sent to a player.
package org.bukkit.event.player;

import java.util.Collection;
import org.bukkit.entity.Player;

public record PlayerCommandSendEvent(Player getPlayer, Collection<String> getCommands) {
}
