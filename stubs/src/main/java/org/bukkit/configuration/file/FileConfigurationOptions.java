// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfigurationOptions {
    private final FileConfiguration configuration;

    FileConfigurationOptions(FileConfiguration configuration) {
        this.configuration = configuration;
    }

    // Copies into the configuration each default whose path it does not hold yet.
    public FileConfigurationOptions copyDefaults(boolean value) {
        if (value) {
            for (Map.Entry<String, Object> entry : configuration.defaults.entrySet()) {
                if (configuration.get(entry.getKey()) == null) {
                    configuration.set(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }
}
