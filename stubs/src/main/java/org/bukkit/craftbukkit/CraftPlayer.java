// Stand-in for the Paper 1.19.2 server behind the API, not the real one: just enough of a world, its players and its console for HarvesterHoe to run.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** An operator holds every permission, as plugin.yml's permissions default to op; others hold none. */
public final class CraftPlayer implements Player, PlayerInventory {
    public final List<Sound> soundsPlayed = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();
    private final UUID uniqueId = UUID.randomUUID();
    private final Location location;
    private ItemStack mainHand = new ItemStack(Material.AIR);
    private boolean op;

    public CraftPlayer(World world) {
        location = new Location(world, 0, 64, 0);
    }

    public void setOp(boolean value) {
        op = value;
    }

    @Override
    public boolean hasPermission(String name) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public PlayerInventory getInventory() {
        return this;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        soundsPlayed.add(sound);
    }

    @Override
    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        mainHand = item;
    }

    @Override
    public ItemStack getItemInHand() {
        return mainHand;
    }

    // Removes every stack equal to the given one; the player holds only the main hand.
    @Override
    public void remove(ItemStack item) {
        if (mainHand.equals(item)) {
            mainHand = new ItemStack(Material.AIR);
        }
    }
}
