/*
 * Toggles god mode for the player running /god by adding or removing their name in the shared
 * god-mode list. Turning it on also refills health and hunger to 20, while turning it off leaves
 * both unchanged.
 */
package de.ellalix.minecraft.systems.essentials.commands;

import de.ellalix.minecraft.systems.essentials.utility.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("essentials.command.god")) {
				if (args.length == 0) {
					if (!Data.getGodMode().contains(player.getName())) {
						Data.getGodMode().add(player.getName());
						// 20.0 matches a player's default maximum health, and 20 is the full food
						// level.
						player.setHealth(20.0);
						player.setFoodLevel(20);
						player.sendMessage("§aDu bist nun unsterblich.");
					} else {
						Data.getGodMode().remove(player.getName());
						player.sendMessage("§aDu kannst nun wieder sterben.");
					}
				} else {
					player.sendMessage("§cBitte verwende /god");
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
