/*
 * Cancels every entity spawn event this listener receives, so those entities never appear.
 */
package de.beltaria.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

public class onEntitySpawn implements Listener {

    @EventHandler
    public void onSpawn(EntitySpawnEvent e) {
        e.setCancelled(true);
    }

}
