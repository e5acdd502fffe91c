/*
 * Toggles a player's build mode through a "buildmode" metadata flag registered under the plugin
 * from main.getPlugin(). onBreak reads the same flag to decide whether the player may break or
 * place blocks.
 */
package de.beltaria.commands;

import de.beltaria.plugin.main;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;

public class buildmode implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        // Senders that are not players get no reply. True is returned on every path, so Bukkit
        // never shows the usage text.
        if(s instanceof Player) {
            Player p = (Player) s;

            if(p.hasPermission("OneHit.Buildmode")) {

                // The flag's presence, not its value, is the state. If it is there, build mode is
                // on, so a second call switches it off. Both branches clear the inventory, so
                // items do not carry over between creative and survival.
                if(p.hasMetadata("buildmode")) {
                    p.removeMetadata("buildmode", main.getPlugin());
                    p.sendMessage("§6OneHit §7× §aBuildmode §7wurde §cdeaktiviert!");
                    p.setGameMode(GameMode.SURVIVAL);
                    p.getInventory().clear();
                }else{
                    p.setMetadata("buildmode", new FixedMetadataValue(main.getPlugin(), true));
                    p.sendMessage("§6OneHit §7× §aBuildmode §7wurde §aaktiviert!");
                    p.setGameMode(GameMode.CREATIVE);
                    p.getInventory().clear();
                }

            }else{
                p.sendMessage("§6OneHit §7× §cKeine Rechte!");
            }

        }

        return true;
    }
}
