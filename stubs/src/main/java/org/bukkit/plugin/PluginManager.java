// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    Plugin loadPlugin(File file);

    Plugin getPlugin(String name);

    Plugin[] getPlugins();

    void enablePlugin(Plugin plugin);

    void disablePlugin(Plugin plugin);

    void registerEvents(Listener listener, Plugin plugin);

    void callEvent(Event event);
}
