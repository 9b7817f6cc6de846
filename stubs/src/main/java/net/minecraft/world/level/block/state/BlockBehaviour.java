// Stand-in for Minecraft's BlockBehaviour, not the real class.
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Drops are copies of a fixed list, ignoring state and loot params, unlike Minecraft, which rolls
 * loot tables; spawn validity is just the solid flag, and only Blocks.AIR counts as air, not cave
 * or void air.
 */
public abstract class BlockBehaviour {
    private final boolean solid;
    private final List<ItemStack> drops;

    protected BlockBehaviour(boolean solid, List<ItemStack> drops) {
        this.solid = solid;
        this.drops = drops;
    }

    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        return drops.stream().map(ItemStack::copy).toList();
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    public abstract static class BlockStateBase {
        private final Block owner;

        protected BlockStateBase(Block owner) {
            this.owner = owner;
        }

        public Block getBlock() {
            return owner;
        }

        public boolean isAir() {
            return owner == Blocks.AIR;
        }

        public FluidState getFluidState() {
            return owner == Blocks.WATER ? FluidState.WATER : FluidState.EMPTY;
        }

        public boolean isValidSpawn(BlockGetter level, BlockPos pos, EntityType<?> entityType) {
            return ((BlockBehaviour) owner).solid;
        }

        public List<ItemStack> getDrops(LootParams.Builder params) {
            return owner.getDrops((BlockState) this, params);
        }

        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
            return owner.useWithoutItem((BlockState) this, level, hitResult.getBlockPos(), player, hitResult);
        }
    }
}
