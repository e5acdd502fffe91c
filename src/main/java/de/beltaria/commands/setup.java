/*
 * Fills and opens the setup menus: the 45-slot menu sp, with spawn, version, Discord and confirm
 * buttons, and the 36-slot menu sg, shown once setup is stored as complete. Both inventories are
 * static, so every player and every command call shares them. onInvClick finds them by title and
 * edits sp directly, so the slot numbers here must match the ones used there. myconfig supplies
 * whether a spawn exists and whether setup is complete.
 */
package de.beltaria.commands;

import de.beltaria.other.myconfig;
import de.beltaria.plugin.main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class setup implements CommandExecutor {

    /**
     * Read once when the executor is built, so main.getPlugin() must already return the plugin by
     * then.
     */
    FileConfiguration config = main.getPlugin().getConfig();
    /**
     * Created at class load and kept for the server's lifetime. Items from earlier calls stay in
     * it, and its title must equal the string onInvClick compares.
     */
    public static Inventory sp = Bukkit.createInventory(null, 45, "§6Setup §7× §6OneHit");
    /**
     * Only filled in the branch where a spawn exists. Its title is matched in onInvClick.
     */
    public static Inventory sg = Bukkit.createInventory(null, 36,"§6Setup bereits gespeichert §7×");


    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        if(s instanceof Player) {
            Player p = (Player) s;

            if(p.hasPermission("OneHit.setup")) {

                // All buttons are rebuilt on each call. Display names act as identifiers: otheracc
                // and acceptItem share material and durability 5, so onInvClick can only tell them
                // apart by name.
                ItemStack other = new ItemStack(Material.BEACON, 1);
                ItemMeta otherMeta = other.getItemMeta();
                otherMeta.setDisplayName("§7× §6Hier findest du die Anderen Versionen §7×");
                other.setItemMeta(otherMeta);

                ItemStack otheracc = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
                ItemMeta otheraccMeta = otheracc.getItemMeta();
                otheraccMeta.setDisplayName("§7× Kicke hier §7×");
                otheracc.setItemMeta(otheraccMeta);

                ItemStack deleteSpawn = new ItemStack(Material.STAINED_CLAY, 1, (short) 6);
                ItemMeta deleteSpawnMeta = deleteSpawn.getItemMeta();
                deleteSpawnMeta.setDisplayName("§7× §cSpawn löschen §7×");
                deleteSpawn.setItemMeta(deleteSpawnMeta);

                ItemStack hopper = new ItemStack(Material.HOPPER, 1);
                ItemMeta hopperMeta = hopper.getItemMeta();
                hopperMeta.setDisplayName("§7× §6Einstellungen bestätigen §7×");
                hopper.setItemMeta(hopperMeta);

                ItemStack bed = new ItemStack(Material.BED, 1);
                ItemMeta bedMeta = bed.getItemMeta();
                bedMeta.setDisplayName("§7× §6Spieler Spawn §7×");
                bed.setItemMeta(bedMeta);

                ItemStack discord = new ItemStack(Material.INK_SACK, 1, (short) 6);
                ItemMeta discordMeta = discord.getItemMeta();
                discordMeta.setDisplayName("§7× §3Discord §7×");
                discord.setItemMeta(discordMeta);

                ItemStack acceptItem = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
                ItemMeta acceptItemMeta = acceptItem.getItemMeta();
                acceptItemMeta.setDisplayName("§7× §aJoin Server §7×");
                acceptItem.setItemMeta(acceptItemMeta);

                // Filler pane whose name is only a colour code, so it shows no visible text.
                ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
                ItemMeta glassMeta = glass.getItemMeta();
                glassMeta.setDisplayName("§e");
                glass.setItemMeta(glassMeta);

                // spawnF (durability 8) and spawnT (durability 10) mark slot 19. onInvClick treats
                // durability 8 as a clickable "set spawn" button, and confirms only when slot 19
                // holds durability 10.
                ItemStack spawnF = new ItemStack(Material.INK_SACK, 1, (short) 8);
                ItemMeta spawnFMeta = spawnF.getItemMeta();
                spawnFMeta.setDisplayName("§7× Klicke zum setzten ×");
                spawnF.setItemMeta(spawnFMeta);

                ItemStack spawnT = new ItemStack(Material.INK_SACK, 1, (short) 10);
                ItemMeta spawnTMeta = spawnT.getItemMeta();
                spawnTMeta.setDisplayName("§7× §aSpawn gesetzt §7×");
                spawnT.setItemMeta(spawnTMeta);


                ItemStack setupAE = new ItemStack(Material.BARRIER, 1);
                ItemMeta setupAEMeta = setupAE.getItemMeta();
                setupAEMeta.setDisplayName("§7× §cDas Setup wurde bereits beendet §7×");
                setupAE.setItemMeta(setupAEMeta);

                ItemStack bes = new ItemStack(Material.INK_SACK, 1, (short) 1);
                ItemMeta besMeta = bes.getItemMeta();
                besMeta.setDisplayName("§7× §6Erneut beginnen? §7×");
                bes.setItemMeta(besMeta);

                sp.setItem(10, bed);
                sp.setItem(13, other);
                sp.setItem(16, discord);
                sp.setItem(22, otheracc);
                sp.setItem(25, acceptItem);
                sp.setItem(40, hopper);

                // With a stored spawn, slot 19 shows the set marker and slot 28 shows the delete
                // button. This is also the only place sg gets its items.
                if(myconfig.getSpawn()) {
                    sp.setItem(19, spawnT);
                    sp.setItem(28, deleteSpawn);

                    // Glass fills only the empty slots. Slots 13 and 22 are then overwritten with
                    // the real buttons.
                    for(int i = 0; i < sg.getSize(); i++) {
                        if (sg.getItem(i) == null) {
                            sg.setItem(i, glass);
                        }
                    }

                    sg.setItem(13, setupAE);
                    sg.setItem(22, bes);

                }else{
                    // Slot 19 gets the unset marker, which onInvClick swaps for the set marker
                    // when clicked.
                    sp.setItem(19, spawnF);
                }

                // Runs after the fixed slots, so it only covers gaps. Because sp is static, slots
                // filled on an earlier call are no longer null and keep their contents.
                for(int i = 0; i < sp.getSize(); i++) {
                    if (sp.getItem(i) == null) {
                        sp.setItem(i, glass);
                    }
                }

                // sg opens only when the config has a "Setup" key and getComp returns exactly
                // "true". A missing key or any other value, including null, opens sp.
                if(myconfig.Config.contains("Setup")) {
                    if("true".equals(myconfig.getComp())) {
                        p.openInventory(sg);
                    }else {
                        p.openInventory(sp);
                    }
                }else{
                    p.openInventory(sp);
                }

            }else{
                p.sendMessage("§6OneHit §7× §cKeine Rechte!");
            }

        }

        return true;
    }
}
