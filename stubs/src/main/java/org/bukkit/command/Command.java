// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit.command;

public abstract class Command {
    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
