/*
 * Handles clicks in three setup menus, each recognised by its title: setup's main menu, the
 * version menu other, and setup's "already saved" menu sg. Clicks on menu items are cancelled so
 * they cannot be taken. Buttons swap items in the open menu, change spawn state in myconfig, or
 * open another menu. The hopper saves the player's position as spawn, applies it to the world,
 * kicks everyone and marks setup complete. sg's restart button clears that mark and reopens
 * setup.sp.
 */
package de.beltaria.listeners;

import de.beltaria.commands.setup;
import de.beltaria.other.Glow;
import de.beltaria.other.myconfig;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class onInvClick implements Listener {
    /**
     * Static and shared by all players. It is filled the first time the version button is clicked,
     * and its title is matched further down.
     */
    public static Inventory other = Bukkit.createInventory(null, 36, "§6Setup §7× §6Version");

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) throws IOException {
        // These items are rebuilt on every click event and serve only as templates placed into the
        // menus.
        ItemStack head = new ItemStack(Material.BEACON, 1);
        ItemMeta headMeta = head.getItemMeta();
        headMeta.setDisplayName("§7× §6Die Anderen Versionen §7×");
        head.setItemMeta(headMeta);

        ItemStack lite = new ItemStack(Material.STAINED_CLAY, 1, (short) 3);
        ItemMeta liteMeta = lite.getItemMeta();
        liteMeta.setDisplayName("§7× §3Lite §7×");
        lite.setItemMeta(liteMeta);

        ItemStack premium = new ItemStack(Material.STAINED_CLAY, 1, (short) 4);
        ItemMeta premiumMeta = premium.getItemMeta();
        premiumMeta.setDisplayName("§7× §6Premium §7×");
        premium.setItemMeta(premiumMeta);

        ItemStack spawnT = new ItemStack(Material.INK_SACK, 1, (short) 10);
        ItemMeta spawnTMeta = spawnT.getItemMeta();
        spawnTMeta.setDisplayName("§7× §aSpawn gesetzt §7×");
        spawnT.setItemMeta(spawnTMeta);

        ItemStack spawnF = new ItemStack(Material.INK_SACK, 1, (short) 8);
        ItemMeta spawnFMeta = spawnF.getItemMeta();
        spawnFMeta.setDisplayName("§7× Kicke zum setzten ×");
        spawnF.setItemMeta(spawnFMeta);

        ItemStack deleteSpawn = new ItemStack(Material.STAINED_CLAY, 1, (short) 6);
        ItemMeta deleteSpawnMeta = deleteSpawn.getItemMeta();
        deleteSpawnMeta.setDisplayName("§7× §cSpawn löschen §7×");
        deleteSpawn.setItemMeta(deleteSpawnMeta);

        // Delete works in two steps, keyed by durability. Clay with durability 6 becomes this
        // durability 14 item, and a click on durability 14 deletes the spawn.
        ItemStack deleteSSafe = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
        ItemMeta deleteSSafeMeta = deleteSSafe.getItemMeta();
        deleteSSafeMeta.setDisplayName("§7× §4Sicher ? §7×");
        deleteSSafe.setItemMeta(deleteSSafeMeta);


        ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
        ItemMeta glassMeta = glass.getItemMeta();
        glassMeta.setDisplayName("§e");
        glass.setItemMeta(glassMeta);

        Player player = (Player) event.getWhoClicked();
        ItemStack clicked = event.getCurrentItem();
        Inventory inventory = event.getInventory();

        // Titles are compared as exact strings, colour codes included. Any title change in setup
        // or in the field above must be repeated here.
        if(inventory.getName().equals("§6Setup §7× §6OneHit")) {

            // A null current item ends handling, and nothing is cancelled.
            if (clicked == null) return;

            if (clicked.getType() == Material.BED) {
                event.setCancelled(true);
            }else if(clicked.getType() == Material.STAINED_GLASS_PANE) {
                // Both button panes share material and durability, so the display name picks the
                // action. Any other pane, such as filler glass, is only cancelled.
                if("§7× §aJoin Server §7×".equals(clicked.getItemMeta().getDisplayName())) {
                    player.sendMessage("§6OneHit §7× §ahttps://discord.gg/example");
                    player.closeInventory();
                } else if("§7× Kicke hier §7×".equals(clicked.getItemMeta().getDisplayName())) {
                    player.playSound(player.getLocation(), Sound.LEVEL_UP, 2f, 2f);
                    other.setItem(13, head);
                    other.setItem(21, Glow.addGlow(lite));
                    other.setItem(23, premium);

                    // Fills gaps in the static version menu. After the first open, no slots are
                    // empty.
                    for(int i = 0; i < other.getSize(); i++) {
                        if(other.getItem(i) == null) {
                            other.setItem(i, glass);
                        }
                    }

                    player.openInventory(other);
                }
                event.setCancelled(true);
            }else if(clicked.getType() == Material.INK_SACK) {
                event.setCancelled(true);
                // Only the unset marker (durability 8) acts. Clicking the set marker just cancels.
                // This step changes only the open menu; the spawn is written to the config when
                // the hopper is clicked.
                if(clicked.getType() == Material.INK_SACK && clicked.getDurability() == 8) {

                    inventory.setItem(19, spawnT);
                    inventory.setItem(28, deleteSpawn);

                    player.playSound(player.getLocation(), Sound.LEVEL_UP, 2f, 2f);
                    player.sendMessage("§6OneHit §7× §aDer Spawn wurde erfolgreich gesetzt!");
                }
            }else if(clicked.getType() == Material.STAINED_CLAY && clicked.getDurability() == 6) {

                // The first click only puts the confirmation item into slot 28. Nothing is deleted
                // yet.
                event.setCancelled(true);
                inventory.setItem(28, deleteSSafe);

            }else if(clicked.getType() == Material.STAINED_CLAY && clicked.getDurability() == 14) {
                // Resets both spawn slots and removes the spawn from the config right away,
                // without waiting for the hopper.
                inventory.setItem(19, spawnF);
                inventory.setItem(28, glass);

                myconfig.removeSpawn();

                player.sendMessage("§6OneHit §7× §aDer Spawn wurde erfolgreich gelöscht!");
                player.playSound(player.getLocation(), Sound.LEVEL_UP, 2f, 2f);

                event.setCancelled(true);

            }else if(clicked.getType() == Material.BEACON) {
                event.setCancelled(true);
            }else if(clicked.getType() == Material.HOPPER) {

                // Proceeds only if slot 19 shows the set marker (durability 10). Otherwise the
                // click is just cancelled. setSpawn(player) must run before Spawn.* is read back
                // below.
                if(inventory.getItem(19).getType() == Material.INK_SACK && inventory.getItem(19).getDurability() == 10) {
                    myconfig.setSpawn(player);

                    player.closeInventory();

                    World world = Bukkit.getWorld(myconfig.Config.getString("Spawn.world"));
                    double x = myconfig.Config.getDouble("Spawn.x");
                    double y = myconfig.Config.getDouble("Spawn.y");
                    double z = myconfig.Config.getDouble("Spawn.z");

                    // setSpawnLocation takes ints; flooring gives the block the player stands in,
                    // so x = -3.7 becomes -4.
                    world.setSpawnLocation((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));

                    player.teleport(world.getSpawnLocation());

                    // Kicks every online player, the clicker included. Then setup is marked
                    // complete, so the next setup command opens sg.
                    for(Player all : Bukkit.getOnlinePlayers()){
                        all.kickPlayer("§7× §6OneHit §awurde erfolgreich eingerichtet §7×");
                    }

                    myconfig.setupComp();
                }

                event.setCancelled(true);

            }
        }
        // These are separate ifs rather than else-ifs, but the titles differ, so at most one block
        // runs per click.
        if(inventory.getName().equals("§6Setup §7× §6Version")) {

            if(clicked == null) return;

            // Refills gaps before the click is handled, so the menu stays full.
            for(int i = 0; i < other.getSize(); i++) {
                if(other.getItem(i) == null) {
                    other.setItem(i, glass);
                }
            }

            // Every item type here is only cancelled. The version items have no action.
            if(clicked.getType() == Material.STAINED_GLASS_PANE) {
                event.setCancelled(true);
            }else if(clicked.getType() == Material.BEACON) {
                event.setCancelled(true);
            }else if(clicked.getType() == Material.STAINED_CLAY) {
                event.setCancelled(true);
            }

        }

        if(inventory.getName().equals("§6Setup bereits gespeichert §7×")) {

            if(clicked == null) return;

            if(clicked.getType() == Material.STAINED_GLASS_PANE) {
                event.setCancelled(true);
            }else if(clicked.getType() == Material.BARRIER) {
                event.setCancelled(true);
            }else if(clicked.getType() == Material.INK_SACK && clicked.getDurability() == 1) {
                // Clears the completion mark, so the next setup command opens sp again.
                myconfig.setupNComp();

                player.closeInventory();

                player.openInventory(setup.sp);

                // Set after opening on the shared sp, so the open view shows slot 19 as unset and
                // slot 28 as filler.
                setup.sp.setItem(28, glass);
                setup.sp.setItem(19, spawnF);

                event.setCancelled(true);
            }

        }


    }
}
