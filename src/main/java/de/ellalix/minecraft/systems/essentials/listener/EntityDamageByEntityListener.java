/*
 * Cancels damage that an entity deals to a player whose name Data.getGodMode() contains.
 */
package de.ellalix.minecraft.systems.essentials.listener;

import de.ellalix.minecraft.systems.essentials.utility.Data;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageByEntityListener implements Listener {
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
		// Only the damaged entity is checked, so a god-mode attacker still hurts others.
		if (e.getEntity() instanceof Player player && Data.getGodMode().contains(player.getName())) {
			e.setCancelled(true);
		}
	}
}
