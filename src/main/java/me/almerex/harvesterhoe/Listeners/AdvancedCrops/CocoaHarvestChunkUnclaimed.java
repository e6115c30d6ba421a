/*
 * Harvests cocoa on right-click only in chunks that nobody has claimed in ClaimChunk. The handler
 * checks the tool, permission, action, block material and age against config, and then prepares a
 * random drop stack. It returns if the chunk is claimed. Otherwise it drops the stack, resets the
 * pod, plays a sound and charges the tool the configured damage.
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

public class CocoaHarvestChunkUnclaimed implements Listener {
    public CocoaHarvestChunkUnclaimed(HarvesterHoe plugin) {
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (!Tools.get().getBoolean(event.getPlayer().getInventory().getItemInMainHand().getType() + ".enable")) {
            return;
        }
        // All three cocoa listeners use the harvester.replant permission, so a player without it
        // can use none of them.
        if (!event.getPlayer().hasPermission("harvester.replant")) {
            return;
        }
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        if (!AdvancedCrops.get().getBoolean(event.getClickedBlock().getType() + ".enable")) {
            return;
        }
        Cocoa cocoa = ((Cocoa) event.getClickedBlock().getBlockData());
        // A missing max-age key reads as 0, so only age-0 pods would match.
        if (cocoa.getAge() != AdvancedCrops.get().getInt(event.getClickedBlock().getType() + ".max-age")) {
            return;
        }
        Random random = new Random();
        int fortune = event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_BLOCKS);
        // With drops-min 1, drops-max 1 and no Fortune, the origin equals the bound and nextInt
        // throws. drops-max must therefore exceed drops-min unless Fortune covers the gap.
        int choice = random.nextInt(AdvancedCrops.get().getInt(event.getClickedBlock().getType() + ".drops-min"), AdvancedCrops.get().getInt(event.getClickedBlock().getType() + ".drops-max") + fortune);
        ItemStack itemStack = new ItemStack(Material.valueOf(AdvancedCrops.get().getString(event.getClickedBlock().getType() + ".drops")));
        itemStack.setType(Material.valueOf(AdvancedCrops.get().getString(event.getClickedBlock().getType() + ".drops")));
        itemStack.setAmount(choice);
        // When isClaimed returns true, some player holds the chunk, and this listener leaves the
        // click alone.
        if (ClaimChunk.getInstance().getChunkHandler().isClaimed(event.getClickedBlock().getChunk()))  {
            return;
        }
        // The stack drops at the block's corner location, while the sound below is centred on the
        // block.
        event.getClickedBlock().getWorld().dropItem(event.getClickedBlock().getLocation(),itemStack);
        cocoa.setAge(0);
        cocoa.setFacing(cocoa.getFacing());
        // Writing the data back applies the age reset; the cocoa object is a separate copy of the
        // block data.
        event.getClickedBlock().setBlockData(cocoa);
        event.getPlayer().playSound(event.getClickedBlock().getLocation().toCenterLocation(), Sound.ITEM_SHOVEL_FLATTEN,1,1);
        // The Unbreaking level picks the damage key: level 3 reads
        // <tool>.enchantments.DURABILITY.3.damage. A missing key adds nothing.
        int durability = event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getEnchantLevel(Enchantment.DURABILITY);
        // With current damage 10 and a configured value of 2, the tool ends at damage 12. The
        // change is written back below because the meta is a copy.
        ItemMeta metadata = event.getPlayer().getInventory().getItemInHand().getItemMeta();
        ((Damageable)metadata).setDamage(((Damageable) metadata).getDamage() + Tools.get().getInt(event.getPlayer().getInventory().getItemInMainHand().getType() + ".enchantments.DURABILITY." + durability + ".damage"));
        event.getPlayer().getInventory().getItemInMainHand().setItemMeta(metadata);
    }
}
