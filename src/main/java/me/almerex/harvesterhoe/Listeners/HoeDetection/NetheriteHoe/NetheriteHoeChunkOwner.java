/*
 * Destroys a held netherite hoe when a player right-clicks a block with it in a chunk that
 * ClaimChunk records them as owning, and its damage is above 2031. The conditions are early
 * returns taken in order, so the hoe is removed and the break sound played only when all of them
 * hold. The constructor registers the listener.
 */
package me.almerex.harvesterhoe.Listeners.HoeDetection.NetheriteHoe;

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

public class NetheriteHoeChunkOwner implements Listener {
    public NetheriteHoeChunkOwner(HarvesterHoe plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Reads the held material's name plus .enable, such as NETHERITE_HOE.enable, and a false
        // or absent value ends the handler.
        if (!Tools.get().getBoolean(event.getPlayer().getInventory().getItemInMainHand().getType() + ".enable")) {
            return;
        }
        if (!event.getPlayer().hasPermission("harvester.replant")) {
            return;
        }
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().equals(Material.NETHERITE_HOE)) {
            return;
        }
        // This check runs before the chunk lookup, so the clicked block is present there.
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        ItemMeta metadata = event.getPlayer().getInventory().getItemInMainHand().getItemMeta();
        Damageable damageable = (Damageable) metadata;
        // Damage of 2032 continues, while 2031 or less returns.
        if (!(damageable.getDamage() > 2031)) {
            return;
        }
        if (!ClaimChunk.getInstance().getChunkHandler().isOwner(event.getClickedBlock().getChunk(), event.getPlayer().getUniqueId())) {
            return;
        }
        // Inventory.remove takes out every stack equal to the held one.
        event.getPlayer().getInventory().remove(event.getPlayer().getInventory().getItemInMainHand());
        event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.ENTITY_ITEM_BREAK,1,1);
    }
}
