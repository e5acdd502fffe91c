// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** The console, or a player: each message it gets is printed as [NAME] text. */
public class CommandSender {
    private final String name;
    public final List<String> messages = new ArrayList<>();

    public CommandSender(String name) { this.name = name; }

    public String getName() { return name; }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}
