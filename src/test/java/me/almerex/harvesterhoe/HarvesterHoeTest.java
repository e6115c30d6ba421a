/*
 * End-to-end tests of the enabled plug-in on the fixture's server, world and player. Each test
 * clicks or runs the command through the server, then checks files on disk, block ages, dropped
 * items, sounds and the hoe's damage. The tests cover the config defaults, a harvest and replant,
 * cocoa keeping its facing, removal of a worn-out hoe, and a reload that applies an edited file.
 */
package me.almerex.harvesterhoe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.Cocoa;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

/** One test for each thing the plug-in does: config files, harvest, cocoa, hoe removal and reload. */
class HarvesterHoeTest extends ServerFixture {
    @Test
    void enableWritesTheConfigFilesWithDefaultsAndKeepsEdits() throws Exception {
        File folder = plugin.getDataFolder();
        // The defaults are read straight from disk rather than through the plug-in, so these
        // checks prove the files were written.
        assertEquals(7, YamlConfiguration.loadConfiguration(new File(folder, "crops.yml")).getInt("WHEAT.max-age"));
        assertEquals("COCOA_BEANS", YamlConfiguration.loadConfiguration(new File(folder, "advancedcrops.yml")).getString("COCOA.drops"));
        assertEquals(4, YamlConfiguration.loadConfiguration(new File(folder, "tools.yml")).getInt("DIAMOND_HOE.enchantments.DURABILITY.0.damage"));

        // Disabling and then enabling runs the setup again over files that already exist.
        assertEquals("[HarvesterHoe] Disabled HarvesterHoe v1.19.2\n", standardOutputOf(() -> server.getPluginManager().disablePlugin(plugin)));
        edit("crops.yml", "WHEAT.drops-max", 9);
        assertEquals("[HarvesterHoe] Enabled HarvesterHoe v1.19.2\n", standardOutputOf(() -> server.getPluginManager().enablePlugin(plugin)));
        YamlConfiguration crops = YamlConfiguration.loadConfiguration(new File(folder, "crops.yml"));
        // The edited drops-max of 9 must survive the restart while max-age keeps its default of 7,
        // so the defaults must not overwrite a key an admin has set.
        assertEquals(9, crops.getInt("WHEAT.drops-max"));
        assertEquals(7, crops.getInt("WHEAT.max-age"));
    }

    @Test
    void aRipeCropIsHarvestedAndReplanted() {
        Block carrots = crop(3, Material.CARROTS, 7);
        rightClick(carrots);

        ItemStack drop = world.droppedItems.get(0);
        assertEquals(1, world.droppedItems.size());
        assertEquals(Material.CARROT, drop.getType());
        // The amount is random, so only its range of 1 to 5 is checked.
        assertTrue(drop.getAmount() >= 1 && drop.getAmount() <= 5, "amount " + drop.getAmount());
        // Age 0 means the crop was replanted in place rather than broken.
        assertEquals(0, age(carrots));
        assertEquals(List.of(Sound.ITEM_SHOVEL_FLATTEN), player.soundsPlayed);
        // An unenchanted diamond hoe takes 4 damage per harvest, the Unbreaking 0 entry checked in
        // the first test.
        assertEquals(4, damage());
    }

    @Test
    void ripeCocoaIsHarvestedAndKeepsItsFacing() {
        // Cocoa is ripe at age 2, not at 7 like the other crops.
        Block cocoa = crop(3, Material.COCOA, 2);
        Cocoa data = (Cocoa) cocoa.getBlockData();
        data.setFacing(BlockFace.WEST);
        cocoa.setBlockData(data);
        rightClick(cocoa);

        assertEquals(Material.COCOA_BEANS, world.droppedItems.get(0).getType());
        assertEquals(0, age(cocoa));
        // The replanted pod must keep WEST rather than fall back to a default facing.
        assertEquals(BlockFace.WEST, ((Cocoa) cocoa.getBlockData()).getFacing());
        assertEquals(4, damage());
    }

    @Test
    void aHoeWornPastItsDurabilityIsRemoved() {
        // Damage 132 is one past the stone hoe's 131 durability, so this click must remove the
        // hoe.
        player.getInventory().setItemInMainHand(hoe(Material.STONE_HOE, 132));
        rightClick(crop(3, Material.WHEAT, 7));

        assertEquals(Material.AIR, player.getInventory().getItemInMainHand().getType());
        // Only the break sound plays; the harvest sound does not.
        assertEquals(List.of(Sound.ENTITY_ITEM_BREAK), player.soundsPlayed);
    }

    @Test
    void reloadAppliesAnEditedFileAndTabCompletionOffersReload() throws Exception {
        // The edit is made before the reload, so the ripe wheat clicked afterwards must stay at
        // age 7 with nothing dropped.
        edit("crops.yml", "WHEAT.enable", false);
        String answer = standardOutputOf(() -> server.dispatchCommand(server.getConsoleSender(), "harvester reload"));
        Block wheat = crop(3, Material.WHEAT, 7);
        rightClick(wheat);

        assertEquals("[HarvesterHoe] Reloaded tools.yml, crops.yml and advancedcrops.yml\n", answer);
        assertEquals(7, age(wheat));
        assertTrue(world.droppedItems.isEmpty());
        // Taking the completer from the registered command also checks that the plug-in attached
        // it.
        TabCompleter completer = ((JavaPlugin) plugin).getCommand("harvester").getTabCompleter();
        assertEquals(List.of("reload"), completer.onTabComplete(player, null, "harvester", new String[] {"re"}));
        // "x" is no prefix of "reload", so nothing is offered.
        assertEquals(List.of(), completer.onTabComplete(player, null, "harvester", new String[] {"x"}));
    }
}
