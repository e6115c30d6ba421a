// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public interface Block {
    Material getType();

    void setType(Material type);

    BlockData getBlockData();

    void setBlockData(BlockData data);

    Chunk getChunk();

    World getWorld();

    Location getLocation();
}
