/*
 * Test helpers that set the time to a given day and time of day, place players and entities at
 * exact positions, and fill a water pool. moon writes the same moment to the server's overworld
 * clock and to the static fields of Moons, so code that reads either one sees the same time.
 */
package com.github.mitetra.magicmoon;

import com.github.mitetra.magicmoon.core.Moons;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/** Test helpers: entities placed by hand, and the moon set as the overworld tick would set it. */
final class Worlds {
    static void moon(MinecraftServer server, int day, long dayTime) {
        // Days count from 1 and last 24000 ticks each, so day 3 at dayTime 18000 gives 2 * 24000 +
        // 18000 = 66000 total ticks.
        server.clockManager().setTotalTicks(WorldClock.OVERWORLD, (day - 1) * 24000L + dayTime);
        Moons.day = day;
        Moons.day_time = dayTime;
    }

    static Player player(Level level, double x, double y, double z) {
        return place(new Player(level), x, y, z);
    }

    static <T extends Entity> T spawn(EntityType<T> type, Level level, double x, double y, double z) {
        return place(type.create(level, EntitySpawnReason.JOCKEY), x, y, z);
    }

    private static <T extends Entity> T place(T entity, double x, double y, double z) {
        entity.setPos(x, y, z);
        // The position is set before the entity is added, so it joins its level already at x, y,
        // z.
        entity.level().addFreshEntity(entity);
        return entity;
    }

    /** Water from y 50 to 63 within 10 blocks of x 0, z 0. */
    static void pool(Level level) {
        for (int x = -10; x <= 10; x++)
            for (int z = -10; z <= 10; z++)
                for (int y = 50; y < 64; y++) level.setBlock(new BlockPos(x, y, z), Blocks.WATER.defaultBlockState());
    }
}
