// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit;

public enum Material {
    AIR, DIRT, STICK,
    WOODEN_HOE, STONE_HOE, IRON_HOE, GOLDEN_HOE, DIAMOND_HOE, NETHERITE_HOE,
    WHEAT, CARROTS, POTATOES, BEETROOTS, NETHER_WART, COCOA,
    CARROT, POTATO, BEETROOT, COCOA_BEANS
}
