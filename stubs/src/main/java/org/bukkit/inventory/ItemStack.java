// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.craftbukkit.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

/** getItemMeta hands back a copy; only setItemMeta changes the stack's meta. Air has none. */
public class ItemStack {
    private Material type;
    private int amount;
    private ItemMeta meta = new CraftMetaItem();

    public ItemStack(Material type) {
        this.type = type;
        this.amount = 1;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta.clone();
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack stack && type == stack.type && amount == stack.amount && meta.equals(stack.meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, meta);
    }
}
