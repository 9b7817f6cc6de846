// Stand-in for Minecraft's Block, not the real class: one state a block.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);

    public Block(boolean solid, List<ItemStack> drops) {
        super(solid, drops);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /** What breaking the block drops. */
    public static List<ItemStack> getDrops(BlockState state) {
        // Drops are fixed lists, not loot tables.
        return state.getDrops(new LootParams.Builder());
    }
}
