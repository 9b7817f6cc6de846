/*
 * Sometimes lets a spawn-position check pass when water lies directly below the position.
 */
package com.github.mitetra.magicmoon.mixin.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.BlockStateBase.class)
public class AbstractBlockStateMixin {
    @Inject(
            at = @At("HEAD"),
            method = "isValidSpawn",
            cancellable = true
    )
    public void allowsSpawning(BlockGetter level, BlockPos pos, EntityType<?> entityType, CallbackInfoReturnable<Boolean> cir) {
        // When the fluid under the position is water, one roll in ten (nextInt(10) == 0) returns
        // true at HEAD and skips the vanilla check. Otherwise vanilla decides as usual.
        if (level.getFluidState(pos.below()).is(FluidTags.WATER)) {
            if (new Random().nextInt(10) == 0) {
                cir.setReturnValue(true);
            }
        }
    }
}
