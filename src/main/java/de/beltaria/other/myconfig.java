/*
 * Keeps the arena's setup state in plugins/OneHit/Data.yml: a Setup flag stored as the string
 * "true" or "false", and a Spawn section with the world name and x, y, z coordinates. The file is
 * loaded once into a static configuration when the class initializes. Each method that changes
 * state writes into that shared object and then saves it to disk.
 */
package de.beltaria.other;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class myconfig {

	@SuppressWarnings("unused")
	
	public static File ConfigFile = new File("plugins/OneHit", "Data.yml");
	@SuppressWarnings("unused")
	public static FileConfiguration Config = YamlConfiguration.loadConfiguration(ConfigFile);
	
	public static void save() throws IOException {
		Config.save(ConfigFile);
	}
	
	public static void setSpawn(Player player) throws IOException {
		String w = player.getWorld().getName();
		double x = player.getLocation().getX();
		double y = player.getLocation().getY();
		double z = player.getLocation().getZ();
		Config.set("Spawn.world", w);
		Config.set("Spawn.x", x);
		Config.set("Spawn.y", y);
		Config.set("Spawn.z", z);
		save();
	}
	
	public void addKill(Player player) throws IOException {
		Config.set(player.getName() + ".Stats.kills", 1);
		save();
	}
	
	public static void setupComp() throws IOException {
		Config.set("Setup", "true");
		save();
	}
	
	/**
	 * Marking setup as incomplete also clears the stored spawn, so getSpawn returns false
	 * afterwards.
	 */
	public static void setupNComp() throws IOException {
		Config.set("Setup", "false");
		save();
		removeSpawn();
	}
	
	public static void removeSpawn() throws IOException {
		Config.set("Spawn.world", null);
		Config.set("Spawn.x", null);
		Config.set("Spawn.y", null);
		Config.set("Spawn.z", null);
		save();
	}
	
	/**
	 * Only the world key is checked, so a spawn counts as set even without coordinates.
	 */
	public static boolean getSpawn() {
		if(Config.contains("Spawn.world")) return true;
		return false;
	}
	
	/**
	 * Returns the flag as a string, or null if Setup was never written.
	 */
	public static String getComp() {
		return Config.getString("Setup");
	}
	
}
