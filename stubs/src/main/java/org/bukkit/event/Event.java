// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit.event;

import org.bukkit.entity.Player;

/** An event with the player it is about, the public message it shows (null: none) and whether it is cancelled. */
public class Event {
    protected final Player player;
    public String message;
    private boolean cancelled;

    public Event(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
