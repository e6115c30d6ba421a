// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;

public interface ItemMeta extends Cloneable {
    int getEnchantLevel(Enchantment enchantment);

    boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);

    ItemMeta clone();
}
