// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
    private final World world;

    public WeatherChangeEvent(World world) {
        super(null, null);
        this.world = world;
    }

    public World getWorld() { return world; }
}
