// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit;

import java.io.File;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    ConsoleCommandSender getConsoleSender();

    File getPluginsFolder();

    boolean dispatchCommand(CommandSender sender, String commandLine);
}
