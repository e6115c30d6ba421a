// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    Block getBlockAt(int x, int y, int z);

    Chunk getChunkAt(int x, int z);

    Item dropItem(Location location, ItemStack item);
}
