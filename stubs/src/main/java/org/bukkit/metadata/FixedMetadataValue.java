// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {
    public final Object value;

    public FixedMetadataValue(Plugin owner, Object value) { this.value = value; }
}
