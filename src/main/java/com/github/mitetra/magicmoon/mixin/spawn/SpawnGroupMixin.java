/*
 * Raises the per-chunk cap of the monster category as the moon day count grows and leaves every
 * other category's cap as vanilla computes it. The injected value is returned before the original
 * body runs, so the monster cap read by the spawn-state check in SpawnHelperInfoMixin is this
 * value.
 */
package com.github.mitetra.magicmoon.mixin.spawn;

import com.github.mitetra.magicmoon.core.Moons;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.MobCategory;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MobCategory.class)
public abstract class SpawnGroupMixin implements StringRepresentable {
    @Shadow @Mutable @Final private final int max;

    protected SpawnGroupMixin(int max) {
        this.max = max;
    }

    @Shadow
    public abstract String getName();

    @Inject(method = "getMaxInstancesPerChunk", at = @At("HEAD"), cancellable = true)
    private void modifySpawnCap(CallbackInfoReturnable<Integer> cir) {
        // Categories are matched by their serialized name, so only the monster category is
        // changed.
        if (this.getName().equals("monster")) {

            int baseCap = 70;


            int extraCap = Moons.day / 5;

            int maxCap = 120;
            // Moons.day is divided with integer division. For example, day 100 gives 70 + 20 = 90,
            // and from day 250 on, 70 + 50 reaches the ceiling of 120.
            int finalCap = Math.min(baseCap + extraCap, maxCap);

            cir.setReturnValue(finalCap);
        }
    }
}
