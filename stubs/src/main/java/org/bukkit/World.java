// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit;

public class World {
    private final String name;
    /**
     * A fixed start; real worlds load their spawn from level data.
     */
    private Location spawn = new Location(this, 0.5, 64, 0.5);
    public int weatherDuration = 6000;

    public World(String name) { this.name = name; }

    public String getName() { return name; }
    public Location getSpawnLocation() { return spawn; }

    public void setSpawnLocation(int x, int y, int z) {
        spawn = new Location(this, x, y, z);
        System.out.println(name + ": spawn " + spawn);
    }

    public void setWeatherDuration(int duration) {
        weatherDuration = duration;
        System.out.println(name + ": weather duration " + duration);
    }
}
