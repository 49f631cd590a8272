// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.List;

public abstract class Command {
	/** Does nothing: as on a Bukkit server, the aliases that answer are those of plugin.yml. */
	public void setAliases(List<String> aliases) {
	}
}
