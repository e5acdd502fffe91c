// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Inventory inventory;
    private final ItemStack item;

    public InventoryClickEvent(Player player, Inventory inventory, int slot) {
        super(player, null);
        this.inventory = inventory;
        // Read once here; Bukkit reads the clicked slot when asked.
        item = inventory.getItem(slot);
    }

    public Player getWhoClicked() { return player; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getCurrentItem() { return item; }
}
