// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    /** The players online, by name; the stand-in server adds and removes them. */
    public static final Map<String, Player> online = new LinkedHashMap<>();
    private static final World world = new World("world");
    private static final PluginManager pluginManager = new PluginManager();

    public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
    public static World getWorld(String name) { return world.getName().equals(name) ? world : null; }
    /** A copy, so that a loop may kick the players it walks through. */
    public static Collection<Player> getOnlinePlayers() { return new ArrayList<>(online.values()); }
    public static PluginManager getPluginManager() { return pluginManager; }
}
