// Stand-in for Minecraft's BedBlock, not the real class: using it tries to sleep.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BedBlock extends Block {
    public BedBlock(List<ItemStack> drops) {
        super(false, drops);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Minecraft also explodes beds in dimensions without bed spawns and checks whether the bed
        // is occupied.
        return player.startSleepInBed(pos) ? InteractionResult.SUCCESS : InteractionResult.FAIL;
    }
}
