// Stand-in for the Paper 1.19.2 server behind the API, not the real one: just enough of a world, its players and its console for HarvesterHoe to run.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** Dropped stacks stay in the world, where they can be read back. */
public final class CraftWorld implements World {
    public final List<ItemStack> droppedItems = new ArrayList<>();
    private final Map<String, Block> blocks = new HashMap<>();
    private final Map<String, Chunk> chunks = new HashMap<>();

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new CraftBlock(this, x, y, z));
    }

    @Override
    public Chunk getChunkAt(int x, int z) {
        return chunks.computeIfAbsent(x + "," + z, key -> new Chunk() {
        });
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        droppedItems.add(item);
        return new Item() {
        };
    }
}
