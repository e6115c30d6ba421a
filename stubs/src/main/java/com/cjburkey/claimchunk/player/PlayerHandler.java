// Stand-in for the ClaimChunk plug-in's API, not the real one: claims and access kept in maps, only what HarvesterHoe, its example and its tests call.
package com.cjburkey.claimchunk.player;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PlayerHandler {
    private final Map<UUID, Set<UUID>> access = new HashMap<>();

    // Gives the player access to the owner's chunks, or takes it back; answers whether the player now has it.
    public boolean toggleAccess(UUID owner, UUID player) {
        Set<UUID> players = access.computeIfAbsent(owner, key -> new HashSet<>());
        return players.add(player) || !players.remove(player);
    }

    // True only where the owner gave the player access.
    public boolean hasAccess(UUID owner, UUID player) {
        return access.getOrDefault(owner, Set.of()).contains(player);
    }
}
