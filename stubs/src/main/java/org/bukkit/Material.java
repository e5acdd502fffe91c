// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit;

public enum Material { BARRIER, BEACON, BED, HOPPER, INK_SACK, STAINED_CLAY, STAINED_GLASS_PANE }
