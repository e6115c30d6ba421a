// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit.block;

public enum BlockFace {
    NORTH, EAST, SOUTH, WEST, UP
}
