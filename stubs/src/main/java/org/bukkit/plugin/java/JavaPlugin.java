// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/** A plug-in's main class; the stand-in server fills in the name and commands from plugin.yml. */
public abstract class JavaPlugin implements Plugin {
    public String name;
    public final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public PluginCommand getCommand(String command) { return commands.get(command); }

    public FileConfiguration getConfig() {
        if (config == null) config = YamlConfiguration.loadConfiguration(new File("plugins/" + name, "config.yml"));
        return config;
    }

    public void onEnable() {
    }
}
