// Stand-in for the Paper 1.19.2 server behind the API, not the real one: just enough of a world, its players and its console for HarvesterHoe to run.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** A server in a folder, with plug-in data under plugins/; its console prints to standard output. */
public final class CraftServer implements Server {
    private final File folder;
    private final PluginManager pluginManager = new SimplePluginManager(this);
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(ChatColor.stripColor(message));
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public CraftServer(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public File getPluginsFolder() {
        return new File(folder, "plugins");
    }

    // Runs the executor of the plug-in that declares the command.
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (Plugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = ((JavaPlugin) plugin).getCommand(words[0]);
            if (command != null) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
        return false;
    }
}
