// Example, not part of the plug-in: plays a Paper server's part with the stand-ins beside it. It
// loads the built jar, sets up a world and a player, right-clicks crops and prints what the
// plug-in did. Run it after `mvn -B verify` with `mvn -q exec:java`.
package example;

import com.cjburkey.claimchunk.ClaimChunk;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.type.Cocoa;
import org.bukkit.craftbukkit.CraftPlayer;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.plugin.Plugin;

public final class ExampleServer {
    private static final CraftWorld world = new CraftWorld();

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(Files.createTempDirectory("harvesterhoe-server").toFile());
        Plugin plugin = Bukkit.getPluginManager().loadPlugin(new File("target/HarvesterHoe-1.19.2.jar"));
        Bukkit.getPluginManager().enablePlugin(plugin);
        System.out.println("Written to plugins/HarvesterHoe: " + Arrays.toString(plugin.getDataFolder().list()));

        CraftPlayer alex = new CraftPlayer(world);
        alex.setOp(true);
        alex.getInventory().setItemInMainHand(hoe(Material.DIAMOND_HOE, 1, 0));
        CraftPlayer steve = new CraftPlayer(world);
        // Chunk 0 is Alex's, chunk 1 nobody's, chunk 2 Steve's, who gave Alex access.
        ClaimChunk.getInstance().getChunkHandler().claimChunk(world, 0, 0, alex.getUniqueId());
        ClaimChunk.getInstance().getChunkHandler().claimChunk(world, 2, 0, steve.getUniqueId());
        ClaimChunk.getInstance().getPlayerHandler().toggleAccess(steve.getUniqueId(), alex.getUniqueId());

        Block wheat = crop(0, Material.WHEAT, 7);
        rightClick(alex, wheat, "Ripe wheat in Alex's chunk");
        rightClick(alex, crop(16, Material.COCOA, 2), "Ripe cocoa facing EAST in an unclaimed chunk");
        rightClick(alex, crop(1, Material.CARROTS, 3), "Unripe carrots in Alex's chunk");
        rightClick(alex, crop(32, Material.POTATOES, 7), "Ripe potatoes in Steve's chunk");

        alex.getInventory().setItemInMainHand(hoe(Material.STONE_HOE, 0, 132));
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_BLOCK, alex.getInventory().getItemInMainHand(), wheat, BlockFace.UP));
        System.out.println("Stone hoe with damage 132: main hand now holds " + alex.getInventory().getItemInMainHand().getType()
                + ", sounds played " + alex.soundsPlayed);

        server.dispatchCommand(server.getConsoleSender(), "harvester reload");
        Bukkit.getPluginManager().disablePlugin(plugin);
    }

    private static ItemStack hoe(Material type, int unbreaking, int damage) {
        ItemStack hoe = new ItemStack(type);
        Damageable meta = (Damageable) hoe.getItemMeta();
        meta.addEnchant(Enchantment.DURABILITY, unbreaking, true);
        meta.setDamage(damage);
        hoe.setItemMeta(meta);
        return hoe;
    }

    private static Block crop(int x, Material type, int age) {
        Block block = world.getBlockAt(x, 64, 0);
        block.setType(type);
        Ageable data = (Ageable) block.getBlockData();
        data.setAge(age);
        if (data instanceof Cocoa pod) {
            pod.setFacing(BlockFace.EAST);
        }
        block.setBlockData(data);
        return block;
    }

    private static void rightClick(CraftPlayer player, Block block, String what) {
        int dropsBefore = world.droppedItems.size();
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getInventory().getItemInMainHand(), block, BlockFace.UP));
        String drops = world.droppedItems.subList(dropsBefore, world.droppedItems.size()).stream()
                .map(stack -> stack.getAmount() + " " + stack.getType()).collect(Collectors.joining(", "));
        Ageable data = (Ageable) block.getBlockData();
        System.out.println(what + ": dropped [" + drops + "], age now " + data.getAge()
                + (data instanceof Cocoa pod ? ", facing " + pod.getFacing() : "")
                + ", hoe damage " + ((Damageable) player.getInventory().getItemInMainHand().getItemMeta()).getDamage());
    }
}
