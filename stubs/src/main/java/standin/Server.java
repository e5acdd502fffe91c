// Stand-in for a Minecraft 1.8 server: it loads the plug-ins in ./plugins, then plays the console
// lines of standard input as the players and the world, and prints what they would see.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private static final List<JavaPlugin> plugins = new ArrayList<>();
    private static final CommandSender console = new CommandSender("Console");

    public static void main(String[] args) throws Exception {
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e + (e.getCause() == null ? "" : " caused by " + e.getCause()));
            }
        }
    }

    /** Loads the plug-in whose plugin.yml the class loader holds, sets up its commands and enables it. */
    public static JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.name = (String) description.get("name");
        // Only the command names in plugin.yml are used; a real server also reads aliases,
        // permissions and dependencies.
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) command, new PluginCommand());
        }
        plugins.add(plugin);
        // Unlike Bukkit, no onLoad call comes before onEnable.
        plugin.onEnable();
        System.out.println("enabled " + plugin.name);
        return plugin;
    }

    /** Plays one console line; returns the event it fired, or null. */
    public static Event run(String line) {
        String[] words = line.trim().split(" +");
        World world = Bukkit.getWorld("world");
        Player player = Bukkit.online.get(words.length > 1 ? words[1] : "");
        Event event;
        switch (words[0]) {
            case "join":
                // Each joining player is a new Player at a fixed spot, while a real server
                // restores the saved position or uses the spawn.
                player = new Player(words[1], new Location(world, 0.5, 64, 0.5));
                Bukkit.online.put(words[1], player);
                event = new PlayerJoinEvent(player, "§e" + words[1] + " joined the game");
                break;
            case "op":
                player.op = true;
                return null;
            case "tp":
                player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                return null;
            case "click":
                event = new InventoryClickEvent(player, player.open, Integer.parseInt(words[2]));
                break;
            case "break":
                event = new BlockBreakEvent(player);
                break;
            case "place":
                event = new BlockPlaceEvent(player);
                break;
            case "spawn":
                event = new EntitySpawnEvent();
                break;
            case "hunger":
                event = new FoodLevelChangeEvent(player, Integer.parseInt(words[2]));
                break;
            case "weather":
                event = new WeatherChangeEvent(world);
                break;
            case "kill":
                player.killer = words.length > 2 ? Bukkit.online.get(words[2]) : null;
                event = new PlayerDeathEvent(player, words[1] + (player.killer == null ? " died" : " was slain by " + words[2]));
                break;
            case "quit":
                // Here the player leaves the online map before PlayerQuitEvent fires, while a real
                // server fires it with the player still online.
                Bukkit.online.remove(words[1]);
                event = new PlayerQuitEvent(player, "§e" + words[1] + " left the game");
                break;
            default:
                command(words);
                return null;
        }
        Bukkit.getPluginManager().callEvent(event);
        System.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : ""));
        if (event.message != null) System.out.println("[all] " + event.message);
        if (event instanceof FoodLevelChangeEvent && !event.isCancelled()) {
            player.setFoodLevel(((FoodLevelChangeEvent) event).getFoodLevel());
        }
        if (event instanceof InventoryClickEvent && player.open != null) System.out.println(player.getName() + ": sees " + player.open);
        return event;
    }

    /** "NAME /COMMAND ARGS" runs it as that player, "/COMMAND ARGS" from the console. */
    private static void command(String[] words) {
        int at = words[0].startsWith("/") ? 0 : 1;
        CommandSender sender = at == 0 ? console : Bukkit.online.get(words[0]);
        String label = words[at].substring(1);
        for (JavaPlugin plugin : plugins) {
            // Only the exact name is matched here, while a real server also accepts aliases and
            // the plugin-name prefix.
            PluginCommand command = plugin.getCommand(label);
            if (command != null) {
                command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
                return;
            }
        }
        System.out.println("unknown command: " + label);
    }
}
