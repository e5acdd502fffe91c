/*
 * Hides the quit broadcast by setting the quit message to null for each leaving player.
 */
package de.beltaria.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class onQuit implements Listener {

    @EventHandler
    public void onQ(PlayerQuitEvent e) {
        e.setQuitMessage(null);
    }
}
