// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntitySpawnEvent extends Event {
    public EntitySpawnEvent() { super(null, null); }
}
