// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {
    public PlayerJoinEvent(Player player, String message) { super(player, message); }

    public Player getPlayer() { return player; }
    public void setJoinMessage(String text) { message = text; }
}
