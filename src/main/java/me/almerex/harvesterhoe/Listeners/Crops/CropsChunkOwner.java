/*
 * Harvests and replants an ageable crop on right-click, but only in a chunk that ClaimChunk says
 * the clicking player owns. The checks run in order: the tool's enable flag, permission, action,
 * the crop's enable flag and exact maximum age. The drop amount is then drawn and ownership
 * tested. On success the crop's item drops, its age returns to 0, a sound plays and the tool takes
 * its configured damage.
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

public class CropsChunkOwner implements Listener {
    public CropsChunkOwner(HarvesterHoe plugin) {
        // Constructing the listener registers it, so exactly one instance should be created.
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
        // The action is tested before getClickedBlock is dereferenced, because an air click has no
        // block.
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        if (!Crops.get().getBoolean(event.getClickedBlock().getType() + ".enable")) {
            return;
        }
        Ageable block_clicked = ((Ageable) event.getClickedBlock().getBlockData());
        // Without a max-age key the value is 0, so only age-0 crops would pass.
        if (block_clicked.getAge() != Crops.get().getInt(event.getClickedBlock().getType() + ".max-age")) {
            return;
        }
        Random random = new Random();
        int fortune = event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getEnchantLevel(Enchantment.LOOT_BONUS_BLOCKS);
        // If drops-min is not below drops-max plus Fortune, nextInt throws
        // IllegalArgumentException and nothing is harvested.
        int choice = random.nextInt(Crops.get().getInt(event.getClickedBlock().getType() + ".drops-min"), Crops.get().getInt(event.getClickedBlock().getType() + ".drops-max") + fortune);
        ItemStack itemStack = new ItemStack(Material.valueOf(Crops.get().getString(event.getClickedBlock().getType() + ".drops")));
        itemStack.setType(Material.valueOf(Crops.get().getString(event.getClickedBlock().getType() + ".drops")));
        itemStack.setAmount(choice);
        // Only a player that ClaimChunk reports as the chunk's owner passes this test.
        if (!ClaimChunk.getInstance().getChunkHandler().isOwner(event.getClickedBlock().getChunk(),event.getPlayer().getUniqueId())) {
            return;
        }
        event.getClickedBlock().getWorld().dropItem(event.getClickedBlock().getLocation(),itemStack);
        // Setting the age to 0 replants instead of breaking. The change applies only once the data
        // is written back on the next line.
        block_clicked.setAge(0);
        event.getClickedBlock().setBlockData(block_clicked);
        // The sound is heard only by the harvesting player and is centred on the block.
        event.getPlayer().playSound(event.getClickedBlock().getLocation().toCenterLocation(), Sound.ITEM_SHOVEL_FLATTEN,1,1);
        int durability = event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getEnchantLevel(Enchantment.DURABILITY);
        // The Unbreaking level selects the damage key: level 0 reads
        // <tool>.enchantments.DURABILITY.0.damage. A missing key adds 0.
        ItemMeta metadata = event.getPlayer().getInventory().getItemInHand().getItemMeta();
        ((Damageable)metadata).setDamage(((Damageable) metadata).getDamage() + Tools.get().getInt(event.getPlayer().getInventory().getItemInMainHand().getType() + ".enchantments.DURABILITY." + durability + ".damage"));
        // Because the meta is a copy, the damage is lost unless it is set back on the main-hand
        // item here.
        event.getPlayer().getInventory().getItemInMainHand().setItemMeta(metadata);
    }
}
