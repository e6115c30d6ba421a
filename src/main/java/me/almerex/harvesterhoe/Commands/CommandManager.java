/*
 * Handles the harvester command: only a single argument equal to "reload", in any letter case,
 * from a sender with harvester.reload re-reads the three YAML files through their holders. Other
 * argument lists get the usage line, and a missing permission gets a refusal. Every path returns
 * true, so the server never adds the command's own usage message.
 */
package me.almerex.harvesterhoe.Commands;

import me.almerex.harvesterhoe.Config.AdvancedCrops.AdvancedCrops;
import me.almerex.harvesterhoe.Config.Crops.Crops;
import me.almerex.harvesterhoe.Config.Tools.Tools;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * The "harvester" command: "/harvester reload" reads the three config files again from disk.
 */
public class CommandManager implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The arguments are checked before the permission, so a sender without the permission who
        // mistypes sees the usage, not the refusal.
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) {
            sender.sendMessage("[HarvesterHoe] "+ChatColor.YELLOW+"Usage: /harvester reload");
            return true;
        }
        if (!sender.hasPermission("harvester.reload")) {
            sender.sendMessage("[HarvesterHoe] "+ChatColor.RED+"You do not have permission to reload HarvesterHoe");
            return true;
        }
        Tools.reload();
        Crops.reload();
        AdvancedCrops.reload();
        sender.sendMessage("[HarvesterHoe] "+ChatColor.GREEN+"Reloaded tools.yml, crops.yml and advancedcrops.yml");
        return true;
    }
}
