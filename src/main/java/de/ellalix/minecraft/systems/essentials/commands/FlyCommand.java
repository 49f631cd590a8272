/*
 * Toggles flight for the player running /fly. Whether the player's name is in the shared flying
 * list decides if flight is switched on or off. That same list is also read by the food-level
 * listener.
 */
package de.ellalix.minecraft.systems.essentials.commands;

import de.ellalix.minecraft.systems.essentials.utility.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("essentials.command.fly")) {
				if (args.length == 0) {
					// The name list decides the direction of the toggle, not the player's current
					// allowFlight state.
					if (!Data.getFlyingPlayers().contains(player.getName())) {
						Data.getFlyingPlayers().add(player.getName());
						player.setAllowFlight(true);
						player.sendMessage("§aDu kannst nun fliegen.");
					} else {
						Data.getFlyingPlayers().remove(player.getName());
						player.setAllowFlight(false);
						player.sendMessage("§aDu kannst nicht mehr fliegen.");
					}
				} else {
					player.sendMessage("§cBitte verwende /fly");
				}
			} else {
				player.sendMessage("§cDafür hast du keine Rechte!");
			}
		} else {
			sender.sendMessage("§cDu musst Spieler sein um diesen Befehl auszuführen.");
		}
		return true;
	}
}
