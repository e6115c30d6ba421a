/*
 * Plugin entry point that, on enable, prepares three configuration sets (hoe tools, ordinary crops
 * and cocoa), seeds each with default values, and then builds the listener objects and the command
 * handler. Each configuration goes through the same fixed order: set up, fill with defaults,
 * switch on default copying, save. All three are saved before the first listener is constructed.
 * Listeners come in groups of three per hoe material and per crop kind, split into chunk accessor,
 * owner and unclaimed variants. Shutdown only writes a console message.
 */
package me.almerex.harvesterhoe;

import me.almerex.harvesterhoe.Commands.CommandManager;
import me.almerex.harvesterhoe.Commands.CommandTabCompletion;
import me.almerex.harvesterhoe.Config.AdvancedCrops.AdvancedCrops;
import me.almerex.harvesterhoe.Config.Crops.Crops;
import me.almerex.harvesterhoe.Config.Tools.Tools;
import me.almerex.harvesterhoe.Listeners.AdvancedCrops.CocoaHarvestChunkAccessor;
import me.almerex.harvesterhoe.Listeners.AdvancedCrops.CocoaHarvestChunkOwner;
import me.almerex.harvesterhoe.Listeners.AdvancedCrops.CocoaHarvestChunkUnclaimed;
import me.almerex.harvesterhoe.Listeners.Crops.CropsChunkAccessor;
import me.almerex.harvesterhoe.Listeners.Crops.CropsChunkOwner;
import me.almerex.harvesterhoe.Listeners.Crops.CropsChunkUnclaimed;
import me.almerex.harvesterhoe.Listeners.HoeDetection.DiamondHoe.DiamondHoeChunkAccessor;
import me.almerex.harvesterhoe.Listeners.HoeDetection.DiamondHoe.DiamondHoeChunkOwner;
import me.almerex.harvesterhoe.Listeners.HoeDetection.DiamondHoe.DiamondHoeChunkUnclaimed;
import me.almerex.harvesterhoe.Listeners.HoeDetection.GoldenHoe.GoldenHoeChunkAccessor;
import me.almerex.harvesterhoe.Listeners.HoeDetection.GoldenHoe.GoldenHoeChunkOwner;
import me.almerex.harvesterhoe.Listeners.HoeDetection.GoldenHoe.GoldenHoeChunkUnclaimed;
import me.almerex.harvesterhoe.Listeners.HoeDetection.IronHoe.IronHoeChunkAccessor;
import me.almerex.harvesterhoe.Listeners.HoeDetection.IronHoe.IronHoeChunkOwner;
import me.almerex.harvesterhoe.Listeners.HoeDetection.IronHoe.IronHoeChunkUnclaimed;
import me.almerex.harvesterhoe.Listeners.HoeDetection.NetheriteHoe.NetheriteHoeChunkAccessor;
import me.almerex.harvesterhoe.Listeners.HoeDetection.NetheriteHoe.NetheriteHoeChunkOwner;
import me.almerex.harvesterhoe.Listeners.HoeDetection.NetheriteHoe.NetheriteHoeChunkUnclaimed;
import me.almerex.harvesterhoe.Listeners.HoeDetection.StoneHoe.StoneHoeChunkAccessor;
import me.almerex.harvesterhoe.Listeners.HoeDetection.StoneHoe.StoneHoeChunkOwner;
import me.almerex.harvesterhoe.Listeners.HoeDetection.StoneHoe.StoneHoeChunkUnclaimed;
import me.almerex.harvesterhoe.Listeners.HoeDetection.WoodenHoe.WoodenHoeChunkAccessor;
import me.almerex.harvesterhoe.Listeners.HoeDetection.WoodenHoe.WoodenHoeChunkOwner;
import me.almerex.harvesterhoe.Listeners.HoeDetection.WoodenHoe.WoodenHoeChunkUnclaimed;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class whose lifecycle methods are called by the server; it declares no fields and
 * keeps no state of its own.
 */
public final class HarvesterHoe extends JavaPlugin {
    /**
     * Runs once per enable in three phases: configuration defaults, listener construction, then
     * command wiring. Any new configuration key must be added before its file's save call to be
     * written out.
     */
    @Override
    public void onEnable() {
        // setup must come before any get call, because every addDefault below works on whatever
        // get returns once setup has run.
        Tools.setup();
        //Netherite
        Tools.get().addDefault("NETHERITE_HOE.enable",true);
        // Dotted keys nest, so this stores damage under NETHERITE_HOE, then enchantments, then
        // DURABILITY, then the level "0". Levels 0 to 10 each get an entry: 4 at level 0, 3 at
        // level 1, 2 at level 2, and 1 from level 3 through 10. The same eleven-step table is
        // repeated for each hoe material below.
        Tools.get().addDefault("NETHERITE_HOE.enchantments.DURABILITY.0.damage",4);
        Tools.get().addDefault("NETHERITE_HOE.enchantments.DURABILITY.1.damage",3);
        Tools.get().addDefault("NETHERITE_HOE.enchantments.DURABILITY.2.damage",2);
        Tools.get().addDefault("NETHERITE_HOE.enchantments.DURABILITY.3.damage",1);
        Tools.get().addDefault("NETHERITE_HOE.enchantments.DURABILITY.4.damage",1);
        Tools.get().addDefault("NETHERITE_HOE.enchantments.DURABILITY.5.damage",1);
        Tools.get().addDefault("NETHERITE_HOE.enchantments.DURABILITY.6.damage",1);
        Tools.get().addDefault("NETHERITE_HOE.enchantments.DURABILITY.7.damage",1);
        Tools.get().addDefault("NETHERITE_HOE.enchantments.DURABILITY.8.damage",1);
        Tools.get().addDefault("NETHERITE_HOE.enchantments.DURABILITY.9.damage",1);
        Tools.get().addDefault("NETHERITE_HOE.enchantments.DURABILITY.10.damage",1);
        //Diamond
        Tools.get().addDefault("DIAMOND_HOE.enable",true);
        // Diamond gets its own copy of the table rather than sharing the netherite keys, so
        // changing one material's defaults leaves the others as they are.
        Tools.get().addDefault("DIAMOND_HOE.enchantments.DURABILITY.0.damage",4);
        Tools.get().addDefault("DIAMOND_HOE.enchantments.DURABILITY.1.damage",3);
        Tools.get().addDefault("DIAMOND_HOE.enchantments.DURABILITY.2.damage",2);
        Tools.get().addDefault("DIAMOND_HOE.enchantments.DURABILITY.3.damage",1);
        Tools.get().addDefault("DIAMOND_HOE.enchantments.DURABILITY.4.damage",1);
        Tools.get().addDefault("DIAMOND_HOE.enchantments.DURABILITY.5.damage",1);
        Tools.get().addDefault("DIAMOND_HOE.enchantments.DURABILITY.6.damage",1);
        Tools.get().addDefault("DIAMOND_HOE.enchantments.DURABILITY.7.damage",1);
        Tools.get().addDefault("DIAMOND_HOE.enchantments.DURABILITY.8.damage",1);
        Tools.get().addDefault("DIAMOND_HOE.enchantments.DURABILITY.9.damage",1);
        Tools.get().addDefault("DIAMOND_HOE.enchantments.DURABILITY.10.damage",1);
        //Golden
        Tools.get().addDefault("GOLDEN_HOE.enable",true);
        Tools.get().addDefault("GOLDEN_HOE.enchantments.DURABILITY.0.damage",4);
        Tools.get().addDefault("GOLDEN_HOE.enchantments.DURABILITY.1.damage",3);
        Tools.get().addDefault("GOLDEN_HOE.enchantments.DURABILITY.2.damage",2);
        Tools.get().addDefault("GOLDEN_HOE.enchantments.DURABILITY.3.damage",1);
        Tools.get().addDefault("GOLDEN_HOE.enchantments.DURABILITY.4.damage",1);
        Tools.get().addDefault("GOLDEN_HOE.enchantments.DURABILITY.5.damage",1);
        Tools.get().addDefault("GOLDEN_HOE.enchantments.DURABILITY.6.damage",1);
        Tools.get().addDefault("GOLDEN_HOE.enchantments.DURABILITY.7.damage",1);
        Tools.get().addDefault("GOLDEN_HOE.enchantments.DURABILITY.8.damage",1);
        Tools.get().addDefault("GOLDEN_HOE.enchantments.DURABILITY.9.damage",1);
        Tools.get().addDefault("GOLDEN_HOE.enchantments.DURABILITY.10.damage",1);
        //Iron
        Tools.get().addDefault("IRON_HOE.enable",true);
        // Iron, stone and wooden use the same enable flag and the same 4, 3, 2, then 1 damage
        // sequence, keyed under their own material name.
        Tools.get().addDefault("IRON_HOE.enchantments.DURABILITY.0.damage",4);
        Tools.get().addDefault("IRON_HOE.enchantments.DURABILITY.1.damage",3);
        Tools.get().addDefault("IRON_HOE.enchantments.DURABILITY.2.damage",2);
        Tools.get().addDefault("IRON_HOE.enchantments.DURABILITY.3.damage",1);
        Tools.get().addDefault("IRON_HOE.enchantments.DURABILITY.4.damage",1);
        Tools.get().addDefault("IRON_HOE.enchantments.DURABILITY.5.damage",1);
        Tools.get().addDefault("IRON_HOE.enchantments.DURABILITY.6.damage",1);
        Tools.get().addDefault("IRON_HOE.enchantments.DURABILITY.7.damage",1);
        Tools.get().addDefault("IRON_HOE.enchantments.DURABILITY.8.damage",1);
        Tools.get().addDefault("IRON_HOE.enchantments.DURABILITY.9.damage",1);
        Tools.get().addDefault("IRON_HOE.enchantments.DURABILITY.10.damage",1);
        //stone
        Tools.get().addDefault("STONE_HOE.enable",true);
        Tools.get().addDefault("STONE_HOE.enchantments.DURABILITY.0.damage",4);
        Tools.get().addDefault("STONE_HOE.enchantments.DURABILITY.1.damage",3);
        Tools.get().addDefault("STONE_HOE.enchantments.DURABILITY.2.damage",2);
        Tools.get().addDefault("STONE_HOE.enchantments.DURABILITY.3.damage",1);
        Tools.get().addDefault("STONE_HOE.enchantments.DURABILITY.4.damage",1);
        Tools.get().addDefault("STONE_HOE.enchantments.DURABILITY.5.damage",1);
        Tools.get().addDefault("STONE_HOE.enchantments.DURABILITY.6.damage",1);
        Tools.get().addDefault("STONE_HOE.enchantments.DURABILITY.7.damage",1);
        Tools.get().addDefault("STONE_HOE.enchantments.DURABILITY.8.damage",1);
        Tools.get().addDefault("STONE_HOE.enchantments.DURABILITY.9.damage",1);
        Tools.get().addDefault("STONE_HOE.enchantments.DURABILITY.10.damage",1);
        //wooden
        Tools.get().addDefault("WOODEN_HOE.enable",true);
        Tools.get().addDefault("WOODEN_HOE.enchantments.DURABILITY.0.damage",4);
        Tools.get().addDefault("WOODEN_HOE.enchantments.DURABILITY.1.damage",3);
        Tools.get().addDefault("WOODEN_HOE.enchantments.DURABILITY.2.damage",2);
        Tools.get().addDefault("WOODEN_HOE.enchantments.DURABILITY.3.damage",1);
        Tools.get().addDefault("WOODEN_HOE.enchantments.DURABILITY.4.damage",1);
        Tools.get().addDefault("WOODEN_HOE.enchantments.DURABILITY.5.damage",1);
        Tools.get().addDefault("WOODEN_HOE.enchantments.DURABILITY.6.damage",1);
        Tools.get().addDefault("WOODEN_HOE.enchantments.DURABILITY.7.damage",1);
        Tools.get().addDefault("WOODEN_HOE.enchantments.DURABILITY.8.damage",1);
        Tools.get().addDefault("WOODEN_HOE.enchantments.DURABILITY.9.damage",1);
        Tools.get().addDefault("WOODEN_HOE.enchantments.DURABILITY.10.damage",1);
        //Options
        Tools.get().options().copyDefaults(true);
        // Because copyDefaults(true) is set just above, the registered defaults are included when
        // saving, so any missing key is written while values already present in the file stay as
        // the owner set them. Without copyDefaults, the saved file would not contain the defaults.
        Tools.save();
        // The crops configuration follows the same setup, defaults, copy and save order as the
        // tools configuration, and its defaults must likewise be registered after setup.
        Crops.setup();
        //Beetroots
        Crops.get().addDefault("BEETROOTS.enable",true);
        // Each crop entry has an enable flag, a max-age, the name of the item it drops, and a
        // drops-min to drops-max range. For example, beetroots have max-age 3 and a range of 1 to
        // 2, while carrots have max-age 7 and a range of 1 to 5.
        Crops.get().addDefault("BEETROOTS.max-age",3);
        // The drops value is a plain string naming an item, and it can differ from the section
        // key, as BEETROOT does under BEETROOTS.
        Crops.get().addDefault("BEETROOTS.drops","BEETROOT");
        Crops.get().addDefault("BEETROOTS.drops-min",1);
        Crops.get().addDefault("BEETROOTS.drops-max",2);
        //Carrots
        Crops.get().addDefault("CARROTS.enable",true);
        Crops.get().addDefault("CARROTS.max-age",7);
        Crops.get().addDefault("CARROTS.drops","CARROT");
        Crops.get().addDefault("CARROTS.drops-min",1);
        Crops.get().addDefault("CARROTS.drops-max",5);
        //Nether Wart
        Crops.get().addDefault("NETHER_WART.enable",true);
        // Nether wart uses max-age 3, like beetroots, not the 7 used by carrots, potatoes and
        // wheat, and drops 1 to 4.
        Crops.get().addDefault("NETHER_WART.max-age",3);
        Crops.get().addDefault("NETHER_WART.drops","NETHER_WART");
        Crops.get().addDefault("NETHER_WART.drops-min",1);
        Crops.get().addDefault("NETHER_WART.drops-max",4);
        //Potatoes
        Crops.get().addDefault("POTATOES.enable",true);
        Crops.get().addDefault("POTATOES.max-age",7);
        Crops.get().addDefault("POTATOES.drops","POTATO");
        Crops.get().addDefault("POTATOES.drops-min",1);
        Crops.get().addDefault("POTATOES.drops-max",5);
        //WHEAT
        Crops.get().addDefault("WHEAT.enable",true);
        Crops.get().addDefault("WHEAT.max-age",7);
        // Wheat is the one crop entry whose drops name matches its section key exactly while
        // keeping the narrow 1 to 2 range.
        Crops.get().addDefault("WHEAT.drops","WHEAT");
        Crops.get().addDefault("WHEAT.drops-min",1);
        Crops.get().addDefault("WHEAT.drops-max",2);
        //Options
        Crops.get().options().copyDefaults(true);
        // Saving here writes the five crop sections before the cocoa configuration is set up.
        Crops.save();
        // Cocoa lives in its own configuration but uses the same key layout as the ordinary crops:
        // enable, max-age, drops, drops-min and drops-max.
        AdvancedCrops.setup();
        //Cocoa
        AdvancedCrops.get().addDefault("COCOA.enable",true);
        // Cocoa's max-age default is 2, lower than any ordinary crop's, and it drops COCOA_BEANS
        // in a 1 to 3 range.
        AdvancedCrops.get().addDefault("COCOA.max-age",2);
        AdvancedCrops.get().addDefault("COCOA.drops","COCOA_BEANS");
        AdvancedCrops.get().addDefault("COCOA.drops-min",1);
        AdvancedCrops.get().addDefault("COCOA.drops-max",3);
        //Options
        AdvancedCrops.get().options().copyDefaults(true);
        // After this save all three configurations are written, and only then does listener
        // construction begin.
        AdvancedCrops.save();
        //HoeDetection-Netherite
        new NetheriteHoeChunkAccessor(this);
        // Each listener receives the plugin instance through its constructor. The new objects are
        // not assigned to anything in this class, so whatever hooks them into the server has to
        // happen from the constructor call itself.
        new NetheriteHoeChunkOwner(this);
        new NetheriteHoeChunkUnclaimed(this);
        //HoeDetection-Diamond
        new DiamondHoeChunkAccessor(this);
        // Every hoe material gets the same accessor, owner and unclaimed trio, so adding a
        // material means adding config defaults above and a matching trio here.
        new DiamondHoeChunkOwner(this);
        new DiamondHoeChunkUnclaimed(this);
        //HoeDetection-Golden
        new GoldenHoeChunkAccessor(this);
        new GoldenHoeChunkOwner(this);
        new GoldenHoeChunkUnclaimed(this);
        //HoeDetection-Iron
        new IronHoeChunkAccessor(this);
        new IronHoeChunkOwner(this);
        new IronHoeChunkUnclaimed(this);
        //HoeDetection-Stone
        new StoneHoeChunkAccessor(this);
        new StoneHoeChunkOwner(this);
        new StoneHoeChunkUnclaimed(this);
        //HoeDetection-Wooden
        new WoodenHoeChunkAccessor(this);
        new WoodenHoeChunkOwner(this);
        new WoodenHoeChunkUnclaimed(this);
        //Harvest-Crops
        new CropsChunkAccessor(this);
        // The crop harvest listeners follow the same accessor, owner and unclaimed split as the
        // hoe groups, and the crops configuration is already saved when they are built.
        new CropsChunkOwner(this);
        new CropsChunkUnclaimed(this);
        //Harvest-AdvancedCrops
        new CocoaHarvestChunkAccessor(this);
        // The cocoa trio pairs with the AdvancedCrops configuration rather than the ordinary crops
        // one.
        new CocoaHarvestChunkOwner(this);
        new CocoaHarvestChunkUnclaimed(this);
        //Message
        getServer().getConsoleSender().sendMessage("[HarvesterHoe] "+ ChatColor.GREEN+"Enabled HarvesterHoe v1.19.2");
        //Command
        getCommand("harvester").setExecutor(new CommandManager());
        // The executor and the tab completer both attach to the command named harvester.
        // getCommand returns null for a name the plugin description does not declare, so this name
        // must match that declaration.
        getCommand("harvester").setTabCompleter(new CommandTabCompletion());
    }

    /**
     * Called by the server when the plugin shuts down. Nothing is saved here; the configurations
     * were written only during enable.
     */
    @Override
    public void onDisable() {
        // The disable message is built the same way as the enable message (prefix, colour code,
        // text), only in red instead of green.
        getServer().getConsoleSender().sendMessage("[HarvesterHoe] "+ChatColor.RED+"Disabled HarvesterHoe v1.19.2");
    }
}
