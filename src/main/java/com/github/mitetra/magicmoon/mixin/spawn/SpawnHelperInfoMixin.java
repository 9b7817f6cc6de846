/*
 * Replaces the global monster-cap check of a spawn state with one that can double the cap on blood
 * or magic moon nights. Other categories fall through to the vanilla check.
 */
package com.github.mitetra.magicmoon.mixin.spawn;

import com.github.mitetra.magicmoon.core.Moons;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.NaturalSpawner;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NaturalSpawner.SpawnState.class)
public class SpawnHelperInfoMixin {

    @Shadow @Mutable @Final private int spawnableChunkCount;
    @Shadow @Mutable @Final private Object2IntOpenHashMap<MobCategory> mobCategoryCounts;


    @Inject(method = "canSpawnForCategoryGlobal", at = @At("HEAD"), cancellable = true)
    void isBelowCap(MobCategory mobCategory, CallbackInfoReturnable<Boolean> cir) {
        if (mobCategory == MobCategory.MONSTER) {
            int spawnMultiplier = 1;


            if (Moons.isBloodMoon() && Moons.isNight()) {
                spawnMultiplier = 2;
            } else if (Moons.isMagicMoon() && Moons.isNightMagic()) {
                spawnMultiplier = 2;
            }


            // The per-chunk cap already includes the day scaling from SpawnGroupMixin. For
            // example, a per-chunk cap of 90, twice as many spawnable chunks as the area divisor
            // and a multiplier of 2 give 90 × 2 × 2 = 360.
            double rawCap = (double) mobCategory.getMaxInstancesPerChunk() * spawnableChunkCount * spawnMultiplier / SpawnHelperAccess.getChunkArea();
            // Rounding up and the floor of 1 keep at least one monster allowed even when few
            // chunks are spawnable.
            int maxCap = Math.max(1, (int) Math.ceil(rawCap));
            int currentCount = mobCategoryCounts.getInt(mobCategory);

            cir.setReturnValue(currentCount < maxCap);
            cir.cancel();
        }
    }
}
