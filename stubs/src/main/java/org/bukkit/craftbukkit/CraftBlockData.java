// Stand-in for the Paper 1.19.2 server behind the API, not the real one: just enough of a world, its players and its console for HarvesterHoe to run.
package org.bukkit.craftbukkit;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Cocoa;

/** Crops carry Ageable data up to their game's highest age; cocoa carries Cocoa data. */
public class CraftBlockData implements BlockData {
    static CraftBlockData of(Material type) {
        return switch (type) {
            case WHEAT, CARROTS, POTATOES -> new CraftAgeable(7);
            case BEETROOTS, NETHER_WART -> new CraftAgeable(3);
            case COCOA -> new CraftCocoa();
            default -> new CraftBlockData();
        };
    }

    @Override
    public CraftBlockData clone() {
        try {
            return (CraftBlockData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    static class CraftAgeable extends CraftBlockData implements Ageable {
        private final int maximumAge;
        private int age;

        CraftAgeable(int maximumAge) {
            this.maximumAge = maximumAge;
        }

        @Override
        public int getAge() {
            return age;
        }

        // As on a server, an age the block never reaches is refused.
        @Override
        public void setAge(int age) {
            if (age < 0 || age > maximumAge) {
                throw new IllegalArgumentException("age " + age + " is outside 0 to " + maximumAge);
            }
            this.age = age;
        }
    }

    static final class CraftCocoa extends CraftAgeable implements Cocoa {
        private BlockFace facing = BlockFace.NORTH;

        CraftCocoa() {
            super(2);
        }

        @Override
        public BlockFace getFacing() {
            return facing;
        }

        @Override
        public void setFacing(BlockFace facing) {
            this.facing = facing;
        }
    }
}
