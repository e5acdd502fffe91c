// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event {
    public PlayerDeathEvent(Player player, String message) { super(player, message); }

    public Player getEntity() { return player; }
    public void setDeathMessage(String text) { message = text; }
}
