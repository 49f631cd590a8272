/*
 * Bukkit plugin entry point. On enable it stores itself in a static field, attaches executors to
 * the fly, gamemode and godmode commands (adding the aliases gm and god), and registers four event
 * listeners against this plugin. Any exception thrown during that wiring is caught, so only a
 * failure line and a stack trace are logged instead. On disable the static reference is cleared
 * again.
 */
package de.ellalix.minecraft.systems.essentials;

import de.ellalix.minecraft.systems.essentials.commands.FlyCommand;
import de.ellalix.minecraft.systems.essentials.commands.GameModeCommand;
import de.ellalix.minecraft.systems.essentials.commands.GodCommand;
import de.ellalix.minecraft.systems.essentials.listener.EntityDamageByBlockListener;
import de.ellalix.minecraft.systems.essentials.listener.EntityDamageByEntityListener;
import de.ellalix.minecraft.systems.essentials.listener.EntityDamageListener;
import de.ellalix.minecraft.systems.essentials.listener.FoodLevelChangeListener;

import java.util.Arrays;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class WolffEssentials extends JavaPlugin {
	/**
	 * Set at the start of onEnable and cleared in onDisable, so getInstance returns null outside
	 * that window.
	 */
	private static WolffEssentials instance;

	@Override
	public void onEnable() {
		// This must run before initialize, which passes getInstance() as the owning plugin when
		// registering listeners.
		instance = this;
		try {
			initialize();
			getLogger().log(Level.INFO, "§aDas Plugin §6" + this.getDescription().getName() + " v"
					+ this.getDescription().getVersion() + " §awurde ohne Probleme geladen.");
		} catch (Exception ex) {
			getLogger().log(Level.INFO, "§cDas Plugin §6" + this.getDescription().getName() + " v"
					+ this.getDescription().getVersion() + " §ckonnte nicht geladen werden. Fehler:");
			ex.printStackTrace();
		}
	}

	@Override
	public void onDisable() {
		instance = null;
	}

	/**
	 * Bukkit's getCommand returns null for a name not declared for this plugin, so a missing entry
	 * would throw here and land in the catch block of onEnable.
	 */
	private void initialize() {
		PluginManager pluginManager = Bukkit.getServer().getPluginManager();
		getCommand("fly").setExecutor(new FlyCommand());
		getCommand("gamemode").setExecutor(new GameModeCommand());
		getCommand("gamemode").setAliases(Arrays.asList("gm"));
		getCommand("godmode").setExecutor(new GodCommand());
		getCommand("godmode").setAliases(Arrays.asList("god"));

		pluginManager.registerEvents(new EntityDamageListener(), getInstance());
		pluginManager.registerEvents(new EntityDamageByBlockListener(), getInstance());
		pluginManager.registerEvents(new EntityDamageByEntityListener(), getInstance());
		pluginManager.registerEvents(new FoodLevelChangeListener(), getInstance());
	}

	public static WolffEssentials getInstance() {
		return instance;
	}
}
