// Stand-in for the Paper 1.19.2 server behind the API, not the real one: just enough of a world, its players and its console for HarvesterHoe to run.
package org.bukkit.craftbukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.Damageable;

public final class CraftMetaItem implements Damageable {
    private int damage;
    private Map<Enchantment, Integer> enchantments = new HashMap<>();

    @Override
    public int getEnchantLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    @Override
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // The stub ignores ignoreLevelRestriction and stores any level, whereas Bukkit refuses a
        // level outside the enchantment's range unless that flag is true.
        return !Objects.equals(enchantments.put(enchantment, level), level);
    }

    @Override
    public int getDamage() {
        return damage;
    }

    @Override
    public void setDamage(int damage) {
        this.damage = damage;
    }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem copy = (CraftMetaItem) super.clone();
            copy.enchantments = new HashMap<>(enchantments);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CraftMetaItem meta && damage == meta.damage && enchantments.equals(meta.enchantments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(damage, enchantments);
    }
}
