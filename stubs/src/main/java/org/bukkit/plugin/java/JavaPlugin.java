// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private String name;
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    final void init(Server server, String name, File dataFolder, Iterable<String> commandNames) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
        commandNames.forEach(command -> commands.put(command, new PluginCommand()));
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    public final Server getServer() {
        return server;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    // Null for a command that the plug-in's plugin.yml does not declare.
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
}
