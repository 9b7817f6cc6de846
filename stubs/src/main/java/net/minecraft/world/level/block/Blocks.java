// Stand-in for Minecraft's Blocks, not the real class.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class Blocks {
    public static final Block AIR = new Block(false, List.of());
    public static final Block STONE = new Block(true, List.of(new ItemStack("minecraft:cobblestone", 1)));
    /**
     * A plain block here; Minecraft's water is a LiquidBlock with a fluid.
     */
    public static final Block WATER = new Block(false, List.of());
    public static final Block WHEAT = new CropBlock(List.of(new ItemStack("minecraft:wheat", 1), new ItemStack("minecraft:wheat_seeds", 2)));
    public static final Block RED_BED = new BedBlock(List.of(new ItemStack("minecraft:red_bed", 1)));
}
