/*
 * Exposes the static MAGIC_NUMBER field of the natural spawner, which serves as the divisor when
 * the monster cap is scaled by the number of spawnable chunks.
 */
package com.github.mitetra.magicmoon.mixin.spawn;

import net.minecraft.world.level.NaturalSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(NaturalSpawner.class)
public interface SpawnHelperAccess {
    @Accessor("MAGIC_NUMBER")
    static int getChunkArea() {
        throw new Error("Mixin did not apply!");
    }
}
