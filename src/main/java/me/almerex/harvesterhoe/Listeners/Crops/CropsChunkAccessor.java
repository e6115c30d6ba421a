/*
 * Right-click harvesting for ordinary ageable crops listed in the Crops config, allowed where the
 * chunk owner has given the clicking player access. The single handler goes through the tool,
 * permission, action, enable and age checks. It then computes a drop count from the configured
 * range plus Fortune and applies the ClaimChunk access test. Finally it drops the item, sets the
 * crop's age to 0 and damages the held tool.
 */
package me.almerex.harvesterhoe.Listeners.Crops;

import com.cjburkey.claimchunk.ClaimChunk;

import java.util.Random;

import me.almerex.harvesterhoe.Config.Crops.Crops;
import me.almerex.harvesterhoe.Config.Tools.Tools;
import me.almerex.harvesterhoe.HarvesterHoe;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.data.Ageable;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

public class CropsChunkAccessor implements Listener {
    public CropsChunkAccessor(HarvesterHoe plugin) {
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // The tool's material name selects its section in Tools; any item whose enable key is not
        // true stops the handler here.
        if (!Tools.get().getBoolean(event.getPlayer().getInventory().getItemInMainHand().getType() + ".enable")) {
            return;
        }
        if (!event.getPlayer().hasPermission("harvester.replant")) {
            return;
        }
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        if (!Crops.get().getBoolean(event.getClickedBlock().getType() + ".enable")) {
            return;
        }
        // Every material enabled in Crops must have Ageable block data, or this cast throws.
        Ageable block_clicked = ((Ageable) event.getClickedBlock().getBlockData());
        // The age must equal max-age exactly: a crop configured with max-age 7 is skipped at age
        // 6.
        if (block_clicked.getAge() != Crops.get().getInt(event.getClickedBlock().getType() + ".max-age")) {
            return;
        }
        Random random = new Random();
        int fortune = event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_BLOCKS);
        // The range runs from drops-min, inclusive, to drops-max plus Fortune, exclusive: min 1,
        // max 4 and Fortune 1 give 1 to 4.
        int choice = random.nextInt(Crops.get().getInt(event.getClickedBlock().getType() + ".drops-min"), Crops.get().getInt(event.getClickedBlock().getType() + ".drops-max") + fortune);
        // drops names the item to drop and must be a valid Material constant, or valueOf throws.
        ItemStack itemStack = new ItemStack(Material.valueOf(Crops.get().getString(event.getClickedBlock().getType() + ".drops")));
        itemStack.setType(Material.valueOf(Crops.get().getString(event.getClickedBlock().getType() + ".drops")));
        itemStack.setAmount(choice);
        // The player passes if ClaimChunk reports access to the chunk owner's land; otherwise the
        // prepared stack is discarded.
        if (!ClaimChunk.getInstance().getPlayerHandler().hasAccess(ClaimChunk.getInstance().getChunkHandler().getOwner(event.getClickedBlock().getChunk()),event.getPlayer().getUniqueId())) {
            return;
        }
        event.getClickedBlock().getWorld().dropItem(event.getClickedBlock().getLocation(),itemStack);
        // Age 0 turns the harvested crop back into a fresh planting instead of removing the block.
        block_clicked.setAge(0);
        event.getClickedBlock().setBlockData(block_clicked);
        event.getPlayer().playSound(event.getClickedBlock().getLocation().toCenterLocation(), Sound.ITEM_SHOVEL_FLATTEN,1,1);
        // Damage per use is looked up under the tool's enchantments.DURABILITY.<Unbreaking
        // level>.damage key, so each level can be set separately.
        int durability = event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getEnchantLevel(Enchantment.DURABILITY);
        ItemMeta metadata = event.getPlayer().getInventory().getItemInHand().getItemMeta();
        ((Damageable)metadata).setDamage(((Damageable) metadata).getDamage() + Tools.get().getInt(event.getPlayer().getInventory().getItemInMainHand().getType() + ".enchantments.DURABILITY." + durability + ".damage"));
        // The meta was read as a copy, and this write is what applies the added damage.
        event.getPlayer().getInventory().getItemInMainHand().setItemMeta(metadata);
    }
}
