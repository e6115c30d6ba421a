/*
 * Tests the conditions around a harvest against the fixture's claims. Owned, friend's and
 * unclaimed chunks allow a harvest or hoe removal, and a stranger's chunk blocks both. Other tests
 * cover clicks that must do nothing, how Fortune and Unbreaking change drops and wear, the
 * durability limit of each hoe, and the command's permission and usage answers.
 */
package me.almerex.harvesterhoe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The rules behind the harvest: claims, what stops a click, drops, wear and the command. */
class RulesTest extends ServerFixture {
    @Test
    void claimsDecideWhereCropsAndCocoaAreHarvested() {
        // Block x of the chunk: own 0, the friend's 16, the stranger's 32, unclaimed 48.
        Map<Integer, Boolean> acts = Map.of(0, true, 16, true, 32, false, 48, true);
        // Each chunk starts with a fresh undamaged hoe and an empty drop list, so the counts below
        // are per chunk; x and x + 1 always fall in the same chunk.
        acts.forEach((x, expected) -> {
            player.getInventory().setItemInMainHand(hoe(Material.DIAMOND_HOE, 0));
            world.droppedItems.clear();
            Block wheat = crop(x, Material.WHEAT, 7);
            Block cocoa = crop(x + 1, Material.COCOA, 2);
            rightClick(wheat);
            rightClick(cocoa);
            assertEquals(expected ? 0 : 7, age(wheat), "wheat at x " + x);
            assertEquals(expected ? 0 : 2, age(cocoa), "cocoa at x " + x);
            // Where harvesting is allowed, two harvests give two drops and 2 × 4 = 8 damage; a
            // blocked chunk leaves the ages, the drops and the hoe untouched.
            assertEquals(expected ? 2 : 0, world.droppedItems.size(), "drops at x " + x);
            assertEquals(expected ? 8 : 0, damage(), "hoe damage at x " + x);
        });
    }

    @Test
    void clicksThatLeaveARipeCropAlone() throws Exception {
        Block wheat = crop(3, Material.WHEAT, 7);
        // Age 6 is one below ripe wheat's 7.
        assertLeftAlone("an unripe crop", () -> rightClick(crop(4, Material.WHEAT, 6)));
        assertLeftAlone("a left-click", () -> click(player, Action.LEFT_CLICK_BLOCK, wheat));
        assertLeftAlone("a click on air", () -> click(player, Action.RIGHT_CLICK_AIR, null));
        // Unlike the fixture's player, the guest is never made an operator.
        CraftPlayer guest = new CraftPlayer(world);
        guest.getInventory().setItemInMainHand(hoe(Material.DIAMOND_HOE, 0));
        // In an unclaimed chunk, where only the permission can stop the guest.
        assertLeftAlone("no harvester.replant", () -> click(guest, Action.RIGHT_CLICK_BLOCK, crop(48, Material.WHEAT, 7)));
        player.getInventory().setItemInMainHand(new ItemStack(Material.STICK));
        assertLeftAlone("not a hoe", () -> rightClick(wheat));
        player.getInventory().setItemInMainHand(hoe(Material.DIAMOND_HOE, 0));
        // The edit only takes effect after the reload, so the command runs between the two steps.
        edit("tools.yml", "DIAMOND_HOE.enable", false);
        server.dispatchCommand(player, "harvester reload");
        assertLeftAlone("a disabled tool", () -> rightClick(wheat));
        // The wheat outlasts every click above and is still ripe.
        assertEquals(7, age(wheat));
    }

    /**
     * The drop list and the sound list are never cleared in this test, so each check also proves
     * that no earlier click harvested anything; only the fixture player's sounds are checked.
     */
    private void assertLeftAlone(String why, Runnable click) {
        click.run();
        assertTrue(world.droppedItems.isEmpty(), why);
        assertTrue(player.soundsPlayed.isEmpty(), why);
    }

    @Test
    void fortuneRaisesTheUpperBoundOfTheDrops() {
        player.getInventory().setItemInMainHand(hoe(Material.DIAMOND_HOE, 0, Enchantment.LOOT_BONUS_BLOCKS, 3));
        // The crop is reset to ripe at the same block each round, so 60 clicks must give 60
        // separate drops.
        for (int i = 0; i < 60; i++) {
            rightClick(crop(3, Material.WHEAT, 7));
        }
        // Wheat drops 1 to 2, the bound exclusive; Fortune 3 makes it 1 to 5.
        List<Integer> amounts = world.droppedItems.stream().map(ItemStack::getAmount).toList();
        // Amounts are random, so many harvests are needed before one above 1 appears.
        assertTrue(amounts.stream().anyMatch(amount -> amount > 1), amounts.toString());
        assertEquals(60, amounts.size());
        assertTrue(amounts.stream().allMatch(amount -> amount >= 1 && amount < 5), amounts.toString());
    }

    @Test
    void theUnbreakingLevelPicksTheDamageEntry() {
        // Unbreaking 3 selects the diamond hoe's level-3 damage entry, which gives 1 damage here
        // instead of the 4 given for level 0.
        player.getInventory().setItemInMainHand(hoe(Material.DIAMOND_HOE, 0, Enchantment.DURABILITY, 3));
        rightClick(crop(3, Material.POTATOES, 7));
        assertEquals(1, damage());
    }

    @Test
    void eachHoeIsKeptAtItsDurabilityAndRemovedPastItWhereClaimsAllow() {
        // Each hoe's maximum durability; a hoe at this damage is still kept.
        Map<Material, Integer> durability = new LinkedHashMap<>();
        durability.put(Material.WOODEN_HOE, 59);
        durability.put(Material.STONE_HOE, 131);
        durability.put(Material.IRON_HOE, 250);
        durability.put(Material.GOLDEN_HOE, 32);
        durability.put(Material.DIAMOND_HOE, 1561);
        durability.put(Material.NETHERITE_HOE, 2031);
        // Block x of the chunk: own 3, the friend's 19, the stranger's 35, unclaimed 51.
        Map.of(3, true, 19, true, 35, false, 51, true).forEach((x, removed) -> {
            // Dirt is no crop, yet the hoe at its limit plus one is still removed, so removal does
            // not depend on a harvest.
            Block dirt = world.getBlockAt(x, 63, 0);
            dirt.setType(Material.DIRT);
            durability.forEach((type, limit) -> {
                player.getInventory().setItemInMainHand(hoe(type, limit));
                rightClick(dirt);
                assertEquals(type, player.getInventory().getItemInMainHand().getType(), type + " at x " + x);
                player.getInventory().setItemInMainHand(hoe(type, limit + 1));
                rightClick(dirt);
                // One point past the limit the hoe is replaced by air, except in the stranger's
                // chunk, where it is kept.
                assertEquals(removed ? Material.AIR : type, player.getInventory().getItemInMainHand().getType(), type + " at x " + x);
                // List.remove(Object) takes out one break sound and reports whether one was there,
                // so each round checks only its own sound.
                assertEquals(removed, player.soundsPlayed.remove(Sound.ENTITY_ITEM_BREAK), type + " at x " + x);
            });
        });
    }

    @Test
    void theCommandRefusesWithoutPermissionAndTeachesItsUsage() throws Exception {
        CraftPlayer guest = new CraftPlayer(world);
        edit("crops.yml", "WHEAT.enable", false);
        // The guest lacks harvester.reload, so the edit is never loaded and the wheat below is
        // still harvested down to age 0.
        server.dispatchCommand(guest, "harvester reload");
        Block wheat = crop(3, Material.WHEAT, 7);
        rightClick(wheat);
        assertEquals(List.of("[HarvesterHoe] \u00A7cYou do not have permission to reload HarvesterHoe"), guest.messages);
        assertEquals(0, age(wheat));

        // A missing argument and an unknown one each send the usage line once, to the operator
        // player.
        server.dispatchCommand(player, "harvester");
        server.dispatchCommand(player, "harvester foo");
        String usage = "[HarvesterHoe] \u00A7eUsage: /harvester reload";
        assertEquals(List.of(usage, usage), player.messages);
    }
}
