// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

/**
 * Declares few members; Bukkit's Player has many more and reaches Entity through LivingEntity and
 * HumanEntity.
 */
public interface Player extends Entity, CommandSender {
	String getName();

	void setAllowFlight(boolean flight);

	void setHealth(double health);

	void setFoodLevel(int food);

	GameMode getGameMode();

	void setGameMode(GameMode mode);
}
