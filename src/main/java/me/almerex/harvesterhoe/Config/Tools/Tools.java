package me.almerex.harvesterhoe.Config.Tools;

import me.almerex.harvesterhoe.Config.ConfigFile;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * tools.yml: which hoes harvest, and the damage per harvest for each Unbreaking level.
 */
public class Tools {
    private static final ConfigFile file = new ConfigFile("tools.yml");

    public static void setup() {
        file.setup();
    }

    public static FileConfiguration get() {
        return file.get();
    }

    public static void save() {
        file.save();
    }

    public static void reload() {
        file.reload();
    }
}
