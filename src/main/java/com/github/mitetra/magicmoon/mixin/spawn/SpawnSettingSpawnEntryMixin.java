/*
 * Overrides the group-size accessors of every spawner entry according to its entity type.
 * Creatures and water creatures spawn in groups of 1 to 3, skeletons always spawn alone, and all
 * other types keep the sizes they were built with. The stored fields are not changed, so only
 * callers that read through these accessors see the new sizes.
 */
package com.github.mitetra.magicmoon.mixin.spawn;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(MobSpawnSettings.SpawnerData.class)
public class SpawnSettingSpawnEntryMixin
{
    @Shadow @Final private int maxCount;
    @Shadow @Final private int minCount;
    @Shadow @Final private EntityType<?> type;


    @Overwrite
    public int minCount() {
        if (type.getCategory() == MobCategory.CREATURE){
            return 1;
        }
        if (type.getCategory() == MobCategory.WATER_CREATURE){
            return 1;
        }

        if (type == EntityTypes.SKELETON){
            return 1;
        }

        return minCount;
    }

    @Overwrite
    public int maxCount() {
        if (type.getCategory() == MobCategory.CREATURE){
            return 3;
        }
        if (type.getCategory() == MobCategory.WATER_CREATURE){
            return 3;
        }

        if (type == EntityTypes.SKELETON){
            return 1;
        }

        return maxCount;
    }
}
