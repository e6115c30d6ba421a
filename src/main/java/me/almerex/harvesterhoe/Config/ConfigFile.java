package me.almerex.harvesterhoe.Config;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file in the plug-in's data folder; Tools, Crops and AdvancedCrops each keep one.
 */
public class ConfigFile {
    private final String name;
    private File file;
    private FileConfiguration config;

    public ConfigFile(String name) {
        this.name = name;
    }

    // Creates the data folder and the file where they are missing, then loads the file.
    public void setup() {
        File folder = Bukkit.getPluginManager().getPlugin("HarvesterHoe").getDataFolder();
        file = new File(folder, name);
        try {
            folder.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            Bukkit.getConsoleSender().sendMessage("[HarvesterHoe] "+ChatColor.RED+"Could not create "+name+": "+e.getMessage());
        }
        config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration get() {
        return config;
    }

    public void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            Bukkit.getConsoleSender().sendMessage("[HarvesterHoe] "+ChatColor.RED+"Could not save "+name+": "+e.getMessage());
        }
    }

    // Reads the file again from disk, for /harvester reload.
    public void reload() {
        config = YamlConfiguration.loadConfiguration(file);
    }
}
