/*
 * Base class for the plug-in tests. Before each test it sends standard error to a buffer, builds a
 * server over a JUnit temporary folder, loads and enables the compiled plug-in, and sets up the
 * claims; after each test it requires that nothing was written to standard error. Helpers build
 * hoes and crops, read ages and the main-hand damage, fire interact events, edit config files on
 * disk and capture standard output.
 */
package me.almerex.harvesterhoe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cjburkey.claimchunk.ClaimChunk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Ageable;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.CraftPlayer;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the compiled plug-in into a stand-in server and enables it. The player, an operator holding
 * an unenchanted diamond hoe, owns chunk 0 (block x 0 to 15); chunk 1 is a friend's who gave the
 * player access, chunk 2 a stranger's, chunk 3 nobody's. An exception in a listener fails the test.
 */
abstract class ServerFixture {
    /**
     * JUnit gives each test its own empty folder here.
     */
    @TempDir
    File folder;
    CraftServer server;
    Plugin plugin;
    /**
     * JUnit creates a new test instance for each test by default, so the world and the player
     * start fresh each time.
     */
    final CraftWorld world = new CraftWorld();
    final CraftPlayer player = new CraftPlayer(world);
    private final ByteArrayOutputStream errors = new ByteArrayOutputStream();
    private final PrintStream standardError = System.err;

    @BeforeEach
    void startServer() {
        // Standard error is redirected before the server starts, so errors during loading and
        // enabling are caught as well.
        System.setErr(new PrintStream(errors, true));
        server = new CraftServer(folder);
        // The plug-in is loaded from target/classes, so the main code must be compiled before the
        // tests run.
        plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
        server.getPluginManager().enablePlugin(plugin);
        player.setOp(true);
        player.getInventory().setItemInMainHand(hoe(Material.DIAMOND_HOE, 0));
        UUID friend = UUID.randomUUID();
        ClaimChunk.getInstance().getChunkHandler().claimChunk(world, 0, 0, player.getUniqueId());
        ClaimChunk.getInstance().getChunkHandler().claimChunk(world, 1, 0, friend);
        // toggleAccess runs only once here, so it grants the friend's access rather than taking it
        // back.
        ClaimChunk.getInstance().getPlayerHandler().toggleAccess(friend, player.getUniqueId());
        ClaimChunk.getInstance().getChunkHandler().claimChunk(world, 2, 0, UUID.randomUUID());
    }

    @AfterEach
    void noListenerFailed() {
        System.setErr(standardError);
        // Any trace a listener prints lands in the buffer and fails the test here, even if the
        // test's own checks passed.
        assertEquals("", errors.toString());
    }

    static ItemStack hoe(Material type, int damage, Enchantment enchantment, int level) {
        ItemStack hoe = new ItemStack(type);
        Damageable meta = (Damageable) hoe.getItemMeta();
        meta.setDamage(damage);
        // Passing true lifts the level limits, so level 0 can be added.
        meta.addEnchant(enchantment, level, true);
        hoe.setItemMeta(meta);
        return hoe;
    }

    static ItemStack hoe(Material type, int damage) {
        // A plain hoe still carries Unbreaking at level 0.
        return hoe(type, damage, Enchantment.DURABILITY, 0);
    }

    /**
     * The crop always sits at y 64 and z 0, so x alone picks the chunk: for example x 35 lies in
     * chunk 35 / 16 = 2, the stranger's.
     */
    Block crop(int x, Material type, int age) {
        Block block = world.getBlockAt(x, 64, 0);
        block.setType(type);
        // Only a type whose block data is Ageable can be passed here; the changed data is then set
        // back on the block.
        Ageable data = (Ageable) block.getBlockData();
        data.setAge(age);
        block.setBlockData(data);
        return block;
    }

    static int age(Block block) {
        return ((Ageable) block.getBlockData()).getAge();
    }

    int damage() {
        // This reads whatever the main hand holds now, so it follows a hoe the plug-in has
        // changed.
        return ((Damageable) player.getInventory().getItemInMainHand().getItemMeta()).getDamage();
    }

    void click(CraftPlayer who, Action action, Block block) {
        // The event goes through the plug-in manager, so the plug-in's listeners receive it as
        // they would on a server; the clicked face is always UP.
        server.getPluginManager().callEvent(new PlayerInteractEvent(who, action, who.getInventory().getItemInMainHand(), block, BlockFace.UP));
    }

    void rightClick(Block block) {
        click(player, Action.RIGHT_CLICK_BLOCK, block);
    }

    // Edits a config file on disk, as an admin would while the server runs.
    void edit(String file, String path, Object value) throws IOException {
        // This writes the file the plug-in reads, but the plug-in keeps its loaded copy until a
        // reload or a re-enable.
        File yml = new File(plugin.getDataFolder(), file);
        YamlConfiguration config = YamlConfiguration.loadConfiguration(yml);
        config.set(path, value);
        config.save(yml);
    }

    static String standardOutputOf(Runnable action) {
        PrintStream standardOutput = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Autoflush sends each print to the buffer at once, and the finally block restores
        // System.out even if the action throws.
        System.setOut(new PrintStream(output, true));
        try {
            action.run();
        } finally {
            System.setOut(standardOutput);
        }
        return output.toString();
    }
}
