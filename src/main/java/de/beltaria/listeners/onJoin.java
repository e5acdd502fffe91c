/*
 * On join, hides the join message. If myconfig reports a stored spawn, the player's maximum and
 * current health are set to 1 and they are teleported to the coordinates in myconfig.Config.
 * Without a spawn, the player only gets a notice.
 */
package de.beltaria.listeners;

import de.beltaria.other.myconfig;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoin implements Listener {

    @EventHandler
    public void onJ(PlayerJoinEvent e) {
        e.setJoinMessage(null);

        Player p = e.getPlayer();

        if(myconfig.getSpawn()) {

            p.setMaxHealth(1);
            p.setHealth(1);

            World world = Bukkit.getWorld(myconfig.Config.getString("Spawn.world"));
            double x = myconfig.Config.getDouble("Spawn.x");
            double y = myconfig.Config.getDouble("Spawn.y");
            double z = myconfig.Config.getDouble("Spawn.z");

            // Uses the exact stored doubles, unlike the floored world spawn set in onInvClick.
            Location location = new Location(world, x, y, z);

            p.teleport(location);
        }else{
            p.sendMessage("§6OneHit §7× §cDer Spawn wurde noch nicht gesetzt!");
        }
    }
}
