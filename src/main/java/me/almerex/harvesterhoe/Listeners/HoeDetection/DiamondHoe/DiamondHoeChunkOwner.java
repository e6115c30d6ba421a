/*
 * Removes a worn-out diamond hoe from the player's inventory with an item-break sound when they
 * right-click a block in a chunk that ClaimChunk reports they own. The early-return checks run in
 * the same order as in the other hoe listeners, with ownership tested last. This means the claim
 * lookup only happens for hoes already past the damage limit.
 */
package me.almerex.harvesterhoe.Listeners.HoeDetection.DiamondHoe;

import com.cjburkey.claimchunk.ClaimChunk;

import me.almerex.harvesterhoe.Config.Tools.Tools;
import me.almerex.harvesterhoe.HarvesterHoe;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

public class DiamondHoeChunkOwner implements Listener {
    public DiamondHoeChunkOwner(HarvesterHoe plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (Tools.get().getBoolean(event.getPlayer().getInventory().getItemInMainHand().getType() + ".enable") == false) {
            return;
        }
        if (event.getPlayer().hasPermission("harvester.replant") == false) {
            return;
        }
        if (event.getPlayer().getInventory().getItemInMainHand().getType().equals(Material.DIAMOND_HOE) == false) {
            return;
        }
        if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) == false) {
            // Bukkit supplies a clicked block for this action, and the chunk lookup below relies
            // on it.
            return;
        }
        ItemMeta metadata = event.getPlayer().getInventory().getItemInMainHand().getItemMeta();
        Damageable damageable = (Damageable) metadata;
        int damage = damageable.getDamage();
        // only a hoe worn past its durability gets broken
        if (damage <= 1561) {
            return;
        }
        // A player who is not the owner keeps the hoe, and nothing else happens in that case.
        if (ClaimChunk.getInstance().getChunkHandler().isOwner(event.getClickedBlock().getChunk(), event.getPlayer().getUniqueId())) {
            event.getPlayer().getInventory().remove(event.getPlayer().getInventory().getItemInMainHand());
            event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.ENTITY_ITEM_BREAK, 1, 1);
        }
    }
}
