// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;

/** A player on the stand-in server; each change the player would see is printed as NAME: change. */
public class Player extends CommandSender {
    public boolean op;
    public Player killer;
    public Location location;
    public GameMode gameMode = GameMode.SURVIVAL;
    public double health = 20, maxHealth = 20;
    public int food = 20;
    public float saturation = 5;
    /** The menu on the player's screen, or null. */
    public Inventory open;
    private final Inventory inventory = Bukkit.createInventory(null, 36, "container.inventory");
    public final Map<String, FixedMetadataValue> metadata = new HashMap<>();

    public Player(String name, Location location) {
        super(name);
        this.location = location;
    }

    private void show(String change) { System.out.println(getName() + ": " + change); }

    /**
     * Only op status counts here; Bukkit checks granted permissions and their defaults.
     */
    public boolean hasPermission(String permission) { return op; }
    public boolean hasMetadata(String key) { return metadata.containsKey(key); }
    public void setMetadata(String key, FixedMetadataValue value) { metadata.put(key, value); }
    /**
     * Owner ignored; Bukkit removes only that plugin's value.
     */
    public void removeMetadata(String key, Plugin owner) { metadata.remove(key); }
    public Inventory getInventory() { return inventory; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public Player getKiller() { return killer; }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
        show("game mode " + mode);
    }

    public void openInventory(Inventory menu) {
        open = menu;
        show("opens " + menu);
    }

    public void closeInventory() {
        open = null;
        show("menu closed");
    }

    public void playSound(Location at, Sound sound, float volume, float pitch) { show("sound " + sound); }

    public void teleport(Location to) {
        location = to;
        show("teleported to " + to);
    }

    public void kickPlayer(String reason) {
        Bukkit.online.remove(getName());
        open = null;
        show("kicked: " + reason);
    }

    /**
     * Health stays as it was; Bukkit lowers it to the new maximum.
     */
    public void setMaxHealth(double value) {
        maxHealth = value;
        show("max health " + value);
    }

    /**
     * No check here; Bukkit throws below 0 or above max health.
     */
    public void setHealth(double value) {
        health = value;
        show("health " + value);
    }

    public void setFoodLevel(int value) {
        food = value;
        show("food " + value);
    }

    public void setSaturation(float value) {
        saturation = value;
        show("saturation " + value);
    }
}
