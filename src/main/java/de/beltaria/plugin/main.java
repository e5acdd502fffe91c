/*
 * Enables the plugin: the instance is stored in a static field first, then the setup and buildmode
 * commands each get one executor object, and eight listener objects are registered with the
 * server's plugin manager under this plugin.
 */
package de.beltaria.plugin;

import de.beltaria.commands.buildmode;
import de.beltaria.commands.setup;
import de.beltaria.listeners.KillEvent;
import de.beltaria.listeners.onBreak;
import de.beltaria.listeners.onEntitySpawn;
import de.beltaria.listeners.onFoodChange;
import de.beltaria.listeners.onInvClick;
import de.beltaria.listeners.onJoin;
import de.beltaria.listeners.onQuit;
import de.beltaria.listeners.onWeather;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Starts OneHit: hands the two commands to their executors and registers the listeners.
 */
public class main extends JavaPlugin {

    /**
     * Null until onEnable runs, so getPlugin gives null to any code that asks earlier.
     */
    private static main plugin;

    public static main getPlugin() {
        return plugin;
    }

    @Override
    public void onEnable() {
        // Set first: setup reads the config through getPlugin() when it is created.
        plugin = this;

        // getCommand gives null for a name the plugin does not declare, and setExecutor would then
        // throw.
        getCommand("setup").setExecutor(new setup());
        getCommand("buildmode").setExecutor(new buildmode());

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new KillEvent(), this);
        pm.registerEvents(new onBreak(), this);
        pm.registerEvents(new onEntitySpawn(), this);
        pm.registerEvents(new onFoodChange(), this);
        pm.registerEvents(new onInvClick(), this);
        pm.registerEvents(new onJoin(), this);
        pm.registerEvents(new onQuit(), this);
        pm.registerEvents(new onWeather(), this);
    }
}
