// Stand-in for the Bukkit API's EventPriority: the one priority the plugin uses.
package org.bukkit.event;

public enum EventPriority {
	HIGHEST
}
