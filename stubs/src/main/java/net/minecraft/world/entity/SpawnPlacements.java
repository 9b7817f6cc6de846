// Stand-in for Minecraft's SpawnPlacements, not the real class.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Rules here come from the category alone; Minecraft checks each type's registered placement
 * predicate.
 */
public final class SpawnPlacements {
    public static boolean checkSpawnRules(EntityType<?> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        if (type.getCategory() == MobCategory.WATER_CREATURE) return level.getFluidState(pos).is(FluidTags.WATER);
        if (!level.getBlockState(pos).isAir() || !level.getBlockState(pos.below()).isValidSpawn(level, pos.below(), type)) return false;
        return type.getCategory() != MobCategory.MONSTER || Monster.isDarkEnoughToSpawn(level, pos, random);
    }
}
