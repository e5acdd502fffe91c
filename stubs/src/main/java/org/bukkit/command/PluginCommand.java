// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public CommandExecutor getExecutor() { return executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success) sender.sendMessage("/" + label); // as a server does, a false return shows the usage
        return success;
    }
}
