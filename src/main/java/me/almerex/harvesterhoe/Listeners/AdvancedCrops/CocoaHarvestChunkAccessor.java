/*
 * Lets a player harvest a fully grown cocoa pod by right-clicking it with a configured tool, but
 * only in a chunk whose ClaimChunk owner grants that player access. One handler reads the Tools
 * and AdvancedCrops configs, using the tool's or block's material name as the key, and returns at
 * the first failed check. A click that passes every check drops a random stack of the configured
 * item, resets the pod to age 0 and wears the tool. The Owner and Unclaimed cocoa listeners run
 * the same steps and differ only in the claim test.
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

public class CocoaHarvestChunkAccessor implements Listener {
    public CocoaHarvestChunkAccessor(HarvesterHoe plugin) {
        // The listener registers itself, so creating an instance is all it takes to start
        // receiving interact events.
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (!Tools.get().getBoolean(event.getPlayer().getInventory().getItemInMainHand().getType() + ".enable")) {
            return;
        }
        if (!event.getPlayer().hasPermission("harvester.replant")) {
            return;
        }
        // This runs before any use of getClickedBlock, so the calls below always have a block to
        // work with.
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        if (!AdvancedCrops.get().getBoolean(event.getClickedBlock().getType() + ".enable")) {
            return;
        }
        // The cast assumes that every material enabled in AdvancedCrops has Cocoa block data; any
        // other enabled block throws ClassCastException here.
        Cocoa cocoa = ((Cocoa) event.getClickedBlock().getBlockData());
        // Only the exact configured age is harvested: with max-age 2, a pod at age 1 is ignored.
        if (cocoa.getAge() != AdvancedCrops.get().getInt(event.getClickedBlock().getType() + ".max-age")) {
            return;
        }
        Random random = new Random();
        int fortune = event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_BLOCKS);
        // The upper bound is exclusive, so drops-min 1, drops-max 3 and Fortune 2 give 1 to 4
        // items. drops-min must stay below drops-max plus Fortune, or nextInt throws.
        int choice = random.nextInt(AdvancedCrops.get().getInt(event.getClickedBlock().getType() + ".drops-min"), AdvancedCrops.get().getInt(event.getClickedBlock().getType() + ".drops-max") + fortune);
        // The drops value must be the name of a Material constant, because Enum.valueOf throws on
        // any other string.
        ItemStack itemStack = new ItemStack(Material.valueOf(AdvancedCrops.get().getString(event.getClickedBlock().getType() + ".drops")));
        itemStack.setType(Material.valueOf(AdvancedCrops.get().getString(event.getClickedBlock().getType() + ".drops")));
        itemStack.setAmount(choice);
        // Access is judged against the chunk owner that ClaimChunk returns. The stack is built
        // before this test and is simply discarded when the test fails.
        if (!ClaimChunk.getInstance().getPlayerHandler().hasAccess(ClaimChunk.getInstance().getChunkHandler().getOwner(event.getClickedBlock().getChunk()),event.getPlayer().getUniqueId())) {
            return;
        }
        event.getClickedBlock().getWorld().dropItem(event.getClickedBlock().getLocation(),itemStack);
        // Setting the age to 0 replants the pod in place instead of breaking it. The change only
        // reaches the world through setBlockData below.
        cocoa.setAge(0);
        cocoa.setFacing(cocoa.getFacing());
        event.getClickedBlock().setBlockData(cocoa);
        event.getPlayer().playSound(event.getClickedBlock().getLocation().toCenterLocation(), Sound.ITEM_SHOVEL_FLATTEN,1,1);
        // Damage per use comes from "<tool>.enchantments.DURABILITY.<level>.damage"; a missing key
        // adds 0.
        // Wear past the tool's durability is allowed here: the HoeDetection listeners, registered
        // first, remove such a hoe on its next right-click.
        int durability = event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getEnchantLevel(Enchantment.DURABILITY);
        // getItemMeta returns a copy, so the added damage only reaches the tool through the
        // setItemMeta call below.
        ItemMeta metadata = event.getPlayer().getInventory().getItemInHand().getItemMeta();
        ((Damageable)metadata).setDamage(((Damageable) metadata).getDamage() + Tools.get().getInt(event.getPlayer().getInventory().getItemInMainHand().getType() + ".enchantments.DURABILITY." + durability + ".damage"));
        event.getPlayer().getInventory().getItemInMainHand().setItemMeta(metadata);
    }
}
