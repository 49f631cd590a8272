/*
 * Cancels every food level change for players whose name is in the flying list. For everyone else
 * it explicitly un-cancels the event, which overrides an earlier listener's cancellation.
 */
package de.ellalix.minecraft.systems.essentials.listener;

import de.ellalix.minecraft.systems.essentials.utility.Data;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChangeListener implements Listener {
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e) {
		Player player = (Player) e.getEntity();
		if (Data.getFlyingPlayers().contains(player.getName())) {
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		}
	}
}
