/*
 * Cancels every block break and block place by a player without the "buildmode" metadata set by
 * the buildmode command, so only players in build mode can change blocks.
 */
package de.beltaria.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class onBreak implements Listener {

    @EventHandler
    public void onB(BlockBreakEvent e) {
        if(!e.getPlayer().hasMetadata("buildmode")) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onP(BlockPlaceEvent e) {
        if(!e.getPlayer().hasMetadata("buildmode")) {
            e.setCancelled(true);
        }
    }

}
