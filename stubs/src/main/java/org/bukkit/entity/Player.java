// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
    UUID getUniqueId();

    Location getLocation();

    PlayerInventory getInventory();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
