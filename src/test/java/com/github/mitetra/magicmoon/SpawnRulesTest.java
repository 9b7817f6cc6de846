/*
 * Checks the mod's changes to natural spawning: spawn lists per position, caps per chunk and
 * across the level, distance, height, light and outdoor rules, group sizes and spawns over water.
 * Most cases set the moon with Worlds.moon, then call one NaturalSpawner, MobCategory or block
 * method directly and compare the result with the expected numbers. Each assertion therefore pins
 * a single rule rather than a whole spawn cycle.
 */
package com.github.mitetra.magicmoon;

import static org.junit.jupiter.api.Assertions.*;

import com.github.mitetra.magicmoon.config.CommonConfig;
import com.github.mitetra.magicmoon.core.Moons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.random.Weighted;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class SpawnRulesTest {
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();

    private List<Weighted<SpawnerData>> mobsAt(MobCategory category, BlockPos pos) {
        // Returns the weighted list offered at a position, with null for the remaining arguments.
        return NaturalSpawner.mobsAt(level, null, null, category, pos, null).unwrap();
    }

    private static BlockPos.MutableBlockPos at(int x, int y, int z) {
        return new BlockPos.MutableBlockPos().set(x, y, z);
    }

    @Test
    void bloodMoonSpawnCycleBringsMonstersCloserThanUsual() {
        // Far out at 300,300, the nearest monster seen over 20 level ticks must be between 10 and
        // 200 blocks away.
        Player player = Worlds.player(level, 300.5, 64, 300.5);
        Worlds.moon(server, 16, 18000);
        double nearest = Double.MAX_VALUE;
        for (int i = 0; i < 20; i++) {
            level.tick();
            for (Mob mob : level.getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(200), m -> m instanceof Monster)) {
                nearest = Math.min(nearest, mob.distanceTo(player));
            }
        }
        assertTrue(nearest > 10 && nearest < 200, "nearest monster " + nearest);
    }

    @Test
    void monsterCapPerChunkGrowsWithTheDays() {
        // The per-chunk cap rises with the day count: 90 on day 100 and 120 on day 400, while
        // creatures keep 10.
        Moons.day = 100;
        assertEquals(90, MobCategory.MONSTER.getMaxInstancesPerChunk());
        Moons.day = 400;
        assertEquals(120, MobCategory.MONSTER.getMaxInstancesPerChunk());
        assertEquals(10, MobCategory.CREATURE.getMaxInstancesPerChunk());
    }

    @Test
    void globalMonsterCapDoublesOnBloodAndMagicMoonNights() {
        List<Entity> monsters = new ArrayList<>();
        for (int i = 0; i < 152; i++) monsters.add(EntityTypes.ZOMBIE.create(level, EntitySpawnReason.NATURAL));
        // Each case is the day, the time, and the first count at which the global cap blocks: 70
        // on an ordinary night, 146 on a blood moon night, 152 on a magic moon night and 73 on a
        // blood moon day.
        int[][] cases = {{1, 18000, 70}, {16, 18000, 146}, {32, 18000, 152}, {16, 6000, 73}};
        for (int[] c : cases) {
            Worlds.moon(server, c[0], c[1]);
            // One monster below the limit must still allow spawning, and the limit itself must
            // not. The first argument is 289 in every case, so only the list and the moon change.
            assertTrue(NaturalSpawner.createState(289, monsters.subList(0, c[2] - 1)).canSpawnForCategoryGlobal(MobCategory.MONSTER));
            assertFalse(NaturalSpawner.createState(289, monsters.subList(0, c[2])).canSpawnForCategoryGlobal(MobCategory.MONSTER));
        }
        // With 1 instead of 289, the cap becomes a single monster: an empty list may spawn, and
        // one monster fills it.
        assertTrue(NaturalSpawner.createState(1, List.of()).canSpawnForCategoryGlobal(MobCategory.MONSTER));
        assertFalse(NaturalSpawner.createState(1, monsters.subList(0, 1)).canSpawnForCategoryGlobal(MobCategory.MONSTER));
    }

    @Test
    void spawnsMayComeCloserOnBloodAndMagicMoonNights() {
        // Chunk 6,6 begins at block 96,96, so the position 100,64,100 lies inside it.
        LevelChunk chunk = new LevelChunk(level, new ChunkPos(6, 6));
        Worlds.moon(server, 16, 18000);
        // On a blood moon night, a squared player distance of 15 × 15 is accepted at 100,64,100
        // but still rejected at 5,64,5.
        assertTrue(NaturalSpawner.isRightDistanceToPlayerAndSpawnPoint(level, chunk, at(100, 64, 100), 15 * 15));
        assertFalse(NaturalSpawner.isRightDistanceToPlayerAndSpawnPoint(level, chunk, at(5, 64, 5), 15 * 15));
        Worlds.moon(server, 3, 18000);
        // On an ordinary night 15 blocks is too close but 21 is enough, so the moon night lowers
        // the minimum.
        assertFalse(NaturalSpawner.isRightDistanceToPlayerAndSpawnPoint(level, chunk, at(100, 64, 100), 15 * 15));
        assertTrue(NaturalSpawner.isRightDistanceToPlayerAndSpawnPoint(level, chunk, at(100, 64, 100), 21 * 21));
    }

    @Test
    void magicMoonNightsBringPiglinsAndConfiguredMonstersThenTheBiomeForFortyTicks() {
        Map<String, Integer> configured = new LinkedHashMap<>(CommonConfig.magicmoon_spawnsMap);
        // Only the witch should pass the filter: the unregistered id, the weight of 0 and the
        // malformed id are all dropped. Because of that, the unordered Map.of does not affect the
        // expected list.
        CommonConfig.magicmoon_spawnsMap = new LinkedHashMap<>(Map.of("minecraft:witch", 10, "othermod:ghost", 3, "minecraft:enderman", 0, "Bad Id", 4));
        Worlds.moon(server, 32, 18000);
        BlockPos pos = new BlockPos(5000, 64, 5000);
        List<Weighted<SpawnerData>> magic = mobsAt(MobCategory.MONSTER, pos);
        // The zombified piglin at weight 5 comes first, ahead of the configured witch, and both
        // spawn in groups of 1 to 2.
        assertEquals(List.of(new Weighted<>(new SpawnerData(EntityTypes.ZOMBIFIED_PIGLIN, 1, 2), 5),
                new Weighted<>(new SpawnerData(EntityTypes.WITCH, 1, 2), 10)), magic);
        // One level tick later the position offers the plain biome list, and after 40 more ticks
        // the magic list is back.
        level.tick();
        assertEquals(level.getBiome(pos).value().getMobSettings().getMobs(MobCategory.MONSTER).unwrap(), mobsAt(MobCategory.MONSTER, pos));
        for (int i = 0; i < 40; i++) level.tick();
        assertEquals(magic, mobsAt(MobCategory.MONSTER, pos));
        // Restores the map copied at the start so later tests see the loaded config.
        CommonConfig.magicmoon_spawnsMap = configured;
    }

    @Test
    void bloodMoonRepeatsTheBiomeListAndSquidsWeighDouble() {
        BlockPos pos = new BlockPos(0, 64, 0);
        List<Weighted<SpawnerData>> biome = level.getBiome(pos).value().getMobSettings().getMobs(MobCategory.MONSTER).unwrap();
        Worlds.moon(server, 16, 18000);
        // On a blood moon night the expected list is the biome's list followed by the same list
        // again, in the same order.
        List<Weighted<SpawnerData>> twice = new ArrayList<>(biome);
        twice.addAll(biome);
        assertEquals(twice, mobsAt(MobCategory.MONSTER, pos));
        Worlds.moon(server, 3, 18000);
        assertEquals(biome, mobsAt(MobCategory.MONSTER, pos));
        // On an ordinary night the water creature list must be the squid alone, at weight 4 in
        // groups of 1 to 4.
        assertEquals(List.of(new Weighted<>(new SpawnerData(EntityTypes.SQUID, 1, 4), 4)), mobsAt(MobCategory.WATER_CREATURE, pos));
    }

    @Test
    void spawnHeightStaysNearThePlayerAndUndergroundOnBlueMoonNights() {
        // The player stands at y 64 in chunk 0,0. On an ordinary night the chosen height stays
        // within 15 blocks of the player, from 49 to 79. On a blue moon night it stays between the
        // world bottom and 59, five blocks below the player.
        Worlds.player(level, 8.5, 64, 8.5);
        LevelChunk chunk = new LevelChunk(level, new ChunkPos(0, 0));
        for (int i = 0; i < 500; i++) {
            Worlds.moon(server, 3, 18000);
            int y = NaturalSpawner.getRandomPosWithin(level, chunk).getY();
            assertTrue(y >= 49 && y <= 79, "y " + y);
            Worlds.moon(server, 24, 18000);
            y = NaturalSpawner.getRandomPosWithin(level, chunk).getY();
            assertTrue(y >= level.getMinY() && y <= 59, "blue moon y " + y);
        }
    }

    @Test
    void blueMoonNightsKeepMonstersIndoors() {
        SpawnerData zombie = new SpawnerData(EntityTypes.ZOMBIE, 1, 1);
        // Stone at y 70 roofs the column at 20,20, while 10,64,10 stays open to the sky.
        level.setBlock(new BlockPos(20, 70, 20), Blocks.STONE.defaultBlockState());
        Worlds.moon(server, 24, 18000);
        // An open-sky spot counts as not dark enough on a blue moon night.
        assertFalse(Monster.isDarkEnoughToSpawn(level, at(10, 64, 10), level.getRandom()));
        assertFalse(NaturalSpawner.isValidSpawnPostitionForType(level, MobCategory.MONSTER, null, null, zombie, at(10, 64, 10), 900));
        assertTrue(NaturalSpawner.isValidSpawnPostitionForType(level, MobCategory.MONSTER, null, null, zombie, at(20, 64, 20), 900));
        Worlds.moon(server, 3, 18000);
        // On an ordinary night the same open spot is valid again.
        assertTrue(NaturalSpawner.isValidSpawnPostitionForType(level, MobCategory.MONSTER, null, null, zombie, at(10, 64, 10), 900));
    }

    @Test
    void groupSizesDependOnTheKindOfMob() {
        EntityType<?>[] types = {EntityTypes.COW, EntityTypes.SQUID, EntityTypes.SKELETON, EntityTypes.ZOMBIE};
        // Expected minimum and maximum for a request of 4 to 4: cows and squids get 1 to 3,
        // skeletons exactly 1, and zombies keep 4.
        int[][] sizes = {{1, 3}, {1, 3}, {1, 1}, {4, 4}};
        for (int i = 0; i < types.length; i++) {
            SpawnerData data = new SpawnerData(types[i], 4, 4);
            assertEquals(sizes[i][0], data.minCount());
            assertEquals(sizes[i][1], data.maxCount());
        }
    }

    @Test
    void waterBelowSometimesAllowsASpawn() {
        // Water at y 62 lies under the tested water position at y 63; the air state at y 64 must
        // never allow a spawn.
        level.setBlock(new BlockPos(0, 62, 0), Blocks.WATER.defaultBlockState());
        int allowed = 0;
        for (int i = 0; i < 2000; i++) {
            if (Blocks.WATER.defaultBlockState().isValidSpawn(level, new BlockPos(0, 63, 0), EntityTypes.ZOMBIE)) allowed++;
            assertFalse(Blocks.AIR.defaultBlockState().isValidSpawn(level, new BlockPos(0, 64, 0), EntityTypes.ZOMBIE));
        }
        // Out of 2000 tries over water, the count is expected to fall around 200, inside 120 to
        // 300.
        assertTrue(allowed > 120 && allowed < 300, "allowed " + allowed);
    }
}
