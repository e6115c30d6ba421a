// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment DURABILITY = new Enchantment();
    public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment();

    private Enchantment() {
    }
}
