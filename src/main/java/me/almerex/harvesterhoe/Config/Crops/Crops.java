package me.almerex.harvesterhoe.Config.Crops;

import me.almerex.harvesterhoe.Config.ConfigFile;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * crops.yml: which crops are harvested, their ripe age and their drops.
 */
public class Crops {
    private static final ConfigFile file = new ConfigFile("crops.yml");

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
