// Stand-in for the Paper 1.19.2 server behind the API, not the real one: just enough of a world, its players and its console for HarvesterHoe to run.
package org.bukkit.craftbukkit;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;

/** getBlockData hands back a copy, and setBlockData stores one. */
final class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;
    private BlockData data = CraftBlockData.of(Material.AIR);

    CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public void setType(Material type) {
        this.type = type;
        data = CraftBlockData.of(type);
    }

    @Override
    public BlockData getBlockData() {
        return data.clone();
    }

    @Override
    public void setBlockData(BlockData data) {
        this.data = data.clone();
    }

    @Override
    public Chunk getChunk() {
        return world.getChunkAt(x >> 4, z >> 4);
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }
}
