/*
 * Replaces the public death message with private messages. When a player killer exists, stats
 * records a kill for the killer and a death for the victim. Otherwise only the victim's death is
 * recorded and they get a plain death notice.
 */
package de.beltaria.listeners;

import de.beltaria.other.stats;

import java.io.IOException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class KillEvent implements Listener {

        @EventHandler
        public void onKill(PlayerDeathEvent e) throws IOException {
            // A null message suppresses the broadcast to all players.
            e.setDeathMessage(null);
            Player killed = e.getEntity();
            Player killer = e.getEntity().getKiller();
            if (killer != null && killed != null){
                killer.sendMessage("§6OneHit §7× Du hast §6" + killed.getName() + "§7 getötet!");
                killed.sendMessage("§6OneHit §7× Du wurdest von §6" + killer.getName() + "§7 getötet!");
                stats.addKill(killer);
                stats.addDeath(killed);
            }else{
                assert killed != null;
                killed.sendMessage("§6OneHit §7× Du bist gestorben!");
                stats.addDeath(killed);
            }
        }
}
