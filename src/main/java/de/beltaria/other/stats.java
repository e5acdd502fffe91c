/*
 * Counts kills and deaths for each player in plugins/OneHit/stats.yml, keyed as name.Stats.kills
 * and name.Stats.deaths. The file is loaded once into a static configuration, and every increment
 * saves it immediately.
 */
package de.beltaria.other;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class stats {

	@SuppressWarnings("unused")
	
	public static File ConfigFile = new File("plugins/OneHit", "stats.yml");
	@SuppressWarnings("unused")
	public static FileConfiguration Config = YamlConfiguration.loadConfiguration(ConfigFile);
	
	public static void save() throws IOException {
		Config.save(ConfigFile);
	}
	
	public static void addKill(Player player) throws IOException {
		// A missing key starts the counter at 1; otherwise the stored value is read and
		// incremented, so 4 becomes 5.
		if(Config.contains(player.getName() + ".Stats.kills")) {
			Config.set(player.getName() + ".Stats.kills", Config.getInt(player.getName() + ".Stats.kills") + 1);
		} else {
			Config.set(player.getName() + ".Stats.kills", 1);
		}
		save();
	}
	
	public static void addDeath(Player player) throws IOException {
		// Deaths follow the same rule as kills: the first death writes 1, and later deaths add one
		// to the stored count.
		if(Config.contains(player.getName() + ".Stats.deaths")) {
			Config.set(player.getName() + ".Stats.deaths", Config.getInt(player.getName() + ".Stats.deaths") + 1);
		} else {
			Config.set(player.getName() + ".Stats.deaths", 1);
		}
		save();
	}
	
}
