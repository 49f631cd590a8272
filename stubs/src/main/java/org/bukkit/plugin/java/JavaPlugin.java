// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private Map<String, PluginCommand> commands;
	private Logger logger;

	public final void init(PluginDescriptionFile description, Map<String, PluginCommand> commands, Logger logger) {
		this.description = description;
		this.commands = commands;
		this.logger = logger;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/**
	 * Returns the given logger; Bukkit's getLogger prefixes messages with the plug-in name.
	 */
	public Logger getLogger() {
		return logger;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * Case-sensitive here; Bukkit lowercases the name.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
