// Stand-in for the ClaimChunk plug-in's API, not the real one: claims and access kept in maps, only what HarvesterHoe, its example and its tests call.
package com.cjburkey.claimchunk.chunk;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Chunk;
import org.bukkit.World;

public final class ChunkHandler {
    private final Map<Chunk, UUID> owners = new HashMap<>();

    public void claimChunk(World world, int x, int z, UUID player) {
        owners.put(world.getChunkAt(x, z), player);
    }

    public boolean isClaimed(Chunk chunk) {
        return owners.containsKey(chunk);
    }

    // Null where the chunk is unclaimed.
    public UUID getOwner(Chunk chunk) {
        return owners.get(chunk);
    }

    public boolean isOwner(Chunk chunk, UUID player) {
        return player.equals(owners.get(chunk));
    }
}
