/*
 * Harvests and replants a ripe cocoa pod on right-click, but only in a chunk that ClaimChunk
 * reports as owned by the clicking player. The checks run from config lookups to the ownership
 * test, and each one returns early when it fails. Only when all of them pass is the configured
 * item dropped, the pod set back to age 0, a sound played to the player and the held tool damaged
 * by a configured amount.
 */
package me.almerex.harvesterhoe.Listeners.AdvancedCrops;

import com.cjburkey.claimchunk.ClaimChunk;

import java.util.Random;

import me.almerex.harvesterhoe.Config.AdvancedCrops.AdvancedCrops;
import me.almerex.harvesterhoe.Config.Tools.Tools;
import me.almerex.harvesterhoe.HarvesterHoe;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.data.type.Cocoa;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

public class CocoaHarvestChunkOwner implements Listener {
    public CocoaHarvestChunkOwner(HarvesterHoe plugin) {
        // The listener registers itself on construction, so a second instance would handle every
        // click a second time.
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // The key is built from the material name: a DIAMOND_HOE reads DIAMOND_HOE.enable. A
        // missing key reads as false and ends the handler.
        if (!Tools.get().getBoolean(event.getPlayer().getInventory().getItemInMainHand().getType() + ".enable")) {
            return;
        }
        if (!event.getPlayer().hasPermission("harvester.replant")) {
            return;
        }
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        // This runs before the Cocoa cast below, so only materials enabled in AdvancedCrops reach
        // the cast.
        if (!AdvancedCrops.get().getBoolean(event.getClickedBlock().getType() + ".enable")) {
            return;
        }
        Cocoa cocoa = ((Cocoa) event.getClickedBlock().getBlockData());
        if (cocoa.getAge() != AdvancedCrops.get().getInt(event.getClickedBlock().getType() + ".max-age")) {
            return;
        }
        Random random = new Random();
        int fortune = event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_BLOCKS);
        // Fortune raises only the exclusive upper bound: min 2 and max 4 with no Fortune pick 2 or
        // 3.
        int choice = random.nextInt(AdvancedCrops.get().getInt(event.getClickedBlock().getType() + ".drops-min"), AdvancedCrops.get().getInt(event.getClickedBlock().getType() + ".drops-max") + fortune);
        ItemStack itemStack = new ItemStack(Material.valueOf(AdvancedCrops.get().getString(event.getClickedBlock().getType() + ".drops")));
        itemStack.setType(Material.valueOf(AdvancedCrops.get().getString(event.getClickedBlock().getType() + ".drops")));
        itemStack.setAmount(choice);
        // Ownership is tested only after the stack is built, so a failed test just throws the
        // stack away.
        if (!ClaimChunk.getInstance().getChunkHandler().isOwner(event.getClickedBlock().getChunk(),event.getPlayer().getUniqueId())) {
            return;
        }
        event.getClickedBlock().getWorld().dropItem(event.getClickedBlock().getLocation(),itemStack);
        cocoa.setAge(0);
        // Setting the facing to its current value keeps the pod attached to the same side.
        cocoa.setFacing(cocoa.getFacing());
        event.getClickedBlock().setBlockData(cocoa);
        // Player.playSound is heard only by this player; it is centred on the block, at volume 1
        // and pitch 1.
        event.getPlayer().playSound(event.getClickedBlock().getLocation().toCenterLocation(), Sound.ITEM_SHOVEL_FLATTEN,1,1);
        // The Unbreaking level selects the damage entry, e.g. level 0 reads
        // "<tool>.enchantments.DURABILITY.0.damage". A missing entry adds 0.
        // Wear past the tool's durability is allowed here: the HoeDetection listeners, registered
        // first, remove such a hoe on its next right-click.
        int durability = event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getEnchantLevel(Enchantment.DURABILITY);
        // getItemInHand and getItemInMainHand both refer to the main-hand stack here. The meta
        // copy is edited and then written back.
        ItemMeta metadata = event.getPlayer().getInventory().getItemInHand().getItemMeta();
        ((Damageable)metadata).setDamage(((Damageable) metadata).getDamage() + Tools.get().getInt(event.getPlayer().getInventory().getItemInMainHand().getType() + ".enchantments.DURABILITY." + durability + ".damage"));
        // Without this write-back, the damage change would be lost, because the edited meta is a
        // copy.
        event.getPlayer().getInventory().getItemInMainHand().setItemMeta(metadata);
    }
}
