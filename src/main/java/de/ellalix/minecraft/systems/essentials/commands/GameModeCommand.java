/*
 * Sets a game mode from a numeric argument, where 0 to 3 map to survival, creative, adventure and
 * spectator. With one argument the sender's own mode changes. With two, the second argument names
 * an online player whose mode changes, while the sender receives the confirmation. Permission is
 * checked before the arguments are parsed, and only player senders are handled.
 */
package de.ellalix.minecraft.systems.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameModeCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (sender.hasPermission("essentials.command.gamemode")) {
				// In the target form, for example /gamemode 1 <name>, the player lookup runs
				// before the digit is checked, so an offline name is reported even when the digit
				// is invalid.
				if (args.length == 2) {
					Player target = Bukkit.getServer().getPlayer(args[1]);
					if (target != null) {
						// This is an exact string match, so input such as "01" or "c" falls
						// through to the usage message.
						if (args[0].equals("0")) {
							target.setGameMode(GameMode.SURVIVAL);
							player.sendMessage("§aDu hast den Spieler §6" + target.getName()
									+ " §ain den GameMode §6" + target.getGameMode() + " §agesetzt.");
						} else if (args[0].equals("1")) {
							target.setGameMode(GameMode.CREATIVE);
							player.sendMessage("§aDu hast den Spieler §6" + target.getName()
									+ " §ain den GameMode §6" + target.getGameMode() + " §agesetzt.");
						} else if (args[0].equals("2")) {
							target.setGameMode(GameMode.ADVENTURE);
							player.sendMessage("§aDu hast den Spieler §6" + target.getName()
									+ " §ain den GameMode §6" + target.getGameMode() + " §agesetzt.");
						} else if (args[0].equals("3")) {
							target.setGameMode(GameMode.SPECTATOR);
							player.sendMessage("§aDu hast den Spieler §6" + target.getName()
									+ " §ain den GameMode §6" + target.getGameMode() + " §agesetzt.");
						} else {
							player.sendMessage("§cBitte verwende /gamemode <0/1/2/3> [Spieler]");
						}
					} else {
						player.sendMessage("§cDieser Spieler ist nicht online.");
					}
				} else if (args.length == 1) {
					if (args[0].equals("0")) {
						player.setGameMode(GameMode.SURVIVAL);
						player.sendMessage(
								"§aDu hast dich in den GameMode §6" + player.getGameMode() + " §agesetzt.");
					} else if (args[0].equals("1")) {
						player.setGameMode(GameMode.CREATIVE);
						player.sendMessage(
								"§aDu hast dich in den GameMode §6" + player.getGameMode() + " §agesetzt.");
					} else if (args[0].equals("2")) {
						player.setGameMode(GameMode.ADVENTURE);
						player.sendMessage(
								"§aDu hast dich in den GameMode §6" + player.getGameMode() + " §agesetzt.");
					} else if (args[0].equals("3")) {
						player.setGameMode(GameMode.SPECTATOR);
						player.sendMessage(
								"§aDu hast dich in den GameMode §6" + player.getGameMode() + " §agesetzt.");
					} else {
						player.sendMessage("§cBitte verwende /gamemode <0/1/2/3> [Spieler]");
					}
				} else {
					player.sendMessage("§cBitte verwende /gamemode <0/1/2/3> [Spieler]");
				}
			} else {
				sender.sendMessage("§cDafür hast du keine Rechte!");
			}
		}
		// Returning true keeps Bukkit from printing its own usage text, because errors are already
		// reported by the messages above.
		return true;
	}
}
