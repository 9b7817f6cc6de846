/*
 * Checks the spawning that runs from the server tick-end event. On a night, monsters are placed on
 * the ground around each player up to a quota; a global cap halts this and rises on blood moon
 * nights; and levels without skylight get none. Each check fires END_SERVER_TICK 20 times, then
 * counts the monster-category mobs in a box that covers the whole test world.
 */
package com.github.mitetra.magicmoon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class MobSpawnEventsTest {
    private final MinecraftServer server = new MinecraftServer();

    private List<Mob> monstersAfter20Ticks(ServerLevel level) {
        // Fires only the Fabric end-tick listeners, not a full server tick, so only the
        // event-driven spawning runs.
        for (int i = 0; i < 20; i++) ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        return level.getEntitiesOfClass(Mob.class, new AABB(-1E7, -100, -1E7, 1E7, 400, 1E7), m -> m.getType().getCategory() == MobCategory.MONSTER);
    }

    @Test
    void playerGetsTheQuotaOfMonstersAroundOnTheGround() {
        Player player = Worlds.player(server.overworld(), 0.5, 64, 0.5);
        Worlds.moon(server, 1, 18000);
        List<Mob> monsters = monstersAfter20Ticks(server.overworld());
        // The test expects a quota of five per player, reached within 20 ticks.
        assertEquals(5, monsters.size());
        for (Mob mob : monsters) {
            double distance = Math.hypot(mob.getX() - player.getX(), mob.getZ() - player.getZ());
            // Horizontal distance only: just over 18.5 up to under 41.5 blocks, all at y 64, the
            // height the player stands on.
            assertTrue(distance > 18.5 && distance < 41.5, "distance " + distance);
            assertEquals(64, mob.getY());
        }
        // Another 20 ticks add none, so spawning stops once the quota is met rather than adding
        // five more each round.
        assertEquals(5, monstersAfter20Ticks(server.overworld()).size());
    }

    @Test
    void globalCapStopsSpawningAndDoublesOnBloodMoonNights() {
        Worlds.player(server.overworld(), 0.5, 64, 0.5);
        // 70 zombies roughly 1400 blocks away reach the cap on an ordinary night, so no new
        // monster appears.
        for (int i = 0; i < 70; i++) Worlds.spawn(EntityTypes.ZOMBIE, server.overworld(), 1000 + i, 64, 1000);
        Worlds.moon(server, 1, 18000);
        assertEquals(70, monstersAfter20Ticks(server.overworld()).size());
        Worlds.moon(server, 16, 18000);
        // On a blood moon night the cap is higher, and the count is expected to grow from 70 to
        // 77.
        assertEquals(77, monstersAfter20Ticks(server.overworld()).size());
    }

    @Test
    void levelsWithoutSkylightGetNone() {
        ServerLevel nether = server.createLevel(Level.NETHER, new DimensionType(false));
        // Even with a player present on a night, this level must gain no monsters.
        Worlds.player(nether, 0.5, 64, 0.5);
        Worlds.moon(server, 1, 18000);
        assertEquals(0, monstersAfter20Ticks(nether).size());
    }
}
