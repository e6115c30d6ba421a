// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    String getName();

    File getDataFolder();

    void onEnable();

    void onDisable();
}
