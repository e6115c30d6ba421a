/*
 * Removes a wooden hoe whose damage exceeds 59 and plays the item-break sound when a player with
 * the replant permission right-clicks a block in a chunk whose owner grants them access. The
 * guards return early in a fixed order, and only a click that passes all of them removes the hoe.
 */
package me.almerex.harvesterhoe.Listeners.HoeDetection.WoodenHoe;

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

public class WoodenHoeChunkAccessor implements Listener {
    public WoodenHoeChunkAccessor(HarvesterHoe plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (!Tools.get().getBoolean(event.getPlayer().getInventory().getItemInMainHand().getType() + ".enable")) {
            return;
        }
        if (!event.getPlayer().hasPermission("harvester.replant")) {
            return;
        }
        // The enable key was already read for whatever material is held, so this check is what
        // limits the listener to wooden hoes.
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().equals(Material.WOODEN_HOE)) {
            return;
        }
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        ItemMeta metadata = event.getPlayer().getInventory().getItemInMainHand().getItemMeta();
        Damageable damageable = (Damageable) metadata;
        // Only a hoe worn past the wooden hoe's durability gets removed
        if (damageable.getDamage() <= 59) {
            // At damage 59 the handler returns here, while at 60 it continues to the access check.
            return;
        }
        // The owner of the clicked chunk and the player's UUID are passed to ClaimChunk, which
        // decides whether access is granted.
        if (!ClaimChunk.getInstance().getPlayerHandler().hasAccess(ClaimChunk.getInstance().getChunkHandler().getOwner(event.getClickedBlock().getChunk()), event.getPlayer().getUniqueId())) {
            return;
        }
        event.getPlayer().getInventory().remove(event.getPlayer().getInventory().getItemInMainHand());
        event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.ENTITY_ITEM_BREAK,1,1);
    }
}
