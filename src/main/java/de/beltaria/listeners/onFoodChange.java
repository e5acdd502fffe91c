/*
 * Keeps food full: any food level change below 20 is raised to 20, and saturation is also set to
 * 20. Changes to 20 or above pass unchanged.
 */
package de.beltaria.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class onFoodChange implements Listener {

    @EventHandler
    public void onFood(FoodLevelChangeEvent e) {
        Player p = (Player) e.getEntity();

        if(e.getFoodLevel() < 20) {
            e.setFoodLevel(20);
            p.setSaturation(20);
        }

    }

}
