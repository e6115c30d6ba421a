/*
 * Gives static access to one shared ConfigFile for advancedcrops.yml; get returns null until setup
 * has loaded the file.
 */
package me.almerex.harvesterhoe.Config.AdvancedCrops;

import me.almerex.harvesterhoe.Config.ConfigFile;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * advancedcrops.yml: the same settings for cocoa, which also keeps its facing.
 */
public class AdvancedCrops {
    private static final ConfigFile file = new ConfigFile("advancedcrops.yml");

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
