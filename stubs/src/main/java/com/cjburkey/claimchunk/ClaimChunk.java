// Stand-in for the ClaimChunk plug-in's API, not the real one: claims and access kept in maps, only what HarvesterHoe, its example and its tests call.
package com.cjburkey.claimchunk;

import com.cjburkey.claimchunk.chunk.ChunkHandler;
import com.cjburkey.claimchunk.player.PlayerHandler;

public final class ClaimChunk {
    private static final ClaimChunk instance = new ClaimChunk();
    private final ChunkHandler chunkHandler = new ChunkHandler();
    private final PlayerHandler playerHandler = new PlayerHandler();

    public static ClaimChunk getInstance() {
        return instance;
    }

    public ChunkHandler getChunkHandler() {
        return chunkHandler;
    }

    public PlayerHandler getPlayerHandler() {
        return playerHandler;
    }
}
