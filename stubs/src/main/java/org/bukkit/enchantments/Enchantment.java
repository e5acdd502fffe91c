// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit.enchantments;

public enum Enchantment { DURABILITY }
