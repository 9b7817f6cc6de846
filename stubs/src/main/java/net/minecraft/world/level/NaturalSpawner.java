// Stand-in for Minecraft's NaturalSpawner, not the real class: one group a category per chunk.
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;

public final class NaturalSpawner {
    private static final int MAGIC_NUMBER = 289;
    private static final MobCategory[] SPAWNING_CATEGORIES = {MobCategory.MONSTER, MobCategory.CREATURE, MobCategory.WATER_CREATURE};

    public static SpawnState createState(int spawnableChunkCount, Iterable<Entity> entities) {
        Object2IntOpenHashMap<MobCategory> counts = new Object2IntOpenHashMap<>();
        for (Entity entity : entities) {
            // Persistent mobs count here; Minecraft leaves out mobs that never despawn.
            if (entity instanceof Mob && entity.isAlive()) counts.addTo(entity.getType().getCategory(), 1);
        }
        return new SpawnState(spawnableChunkCount, counts);
    }

    public static void spawnForChunk(ServerLevel level, LevelChunk chunk, SpawnState state) {
        for (MobCategory category : SPAWNING_CATEGORIES) {
            if (state.canSpawnForCategoryGlobal(category)) {
                // Only the global cap is checked here; Minecraft also checks local per-player caps
                // and the friendly and enemy spawn switches.
                spawnCategoryForPosition(category, level, chunk, getRandomPosWithin(level, chunk), state);
            }
        }
    }

    private static void spawnCategoryForPosition(MobCategory category, ServerLevel level, LevelChunk chunk, BlockPos start, SpawnState state) {
        RandomSource random = level.getRandom();
        // One draw serves the whole call here; Minecraft runs up to three groups and draws anew
        // for each.
        Optional<SpawnerData> picked = mobsAt(level, null, null, category, start, null).getRandom(random);
        if (picked.isEmpty()) return;
        SpawnerData data = picked.get();
        int count = data.minCount() + random.nextInt(1 + data.maxCount() - data.minCount());
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int x = start.getX();
        int z = start.getZ();
        for (int i = 0; i < count; i++) {
            x += random.nextInt(6) - random.nextInt(6);
            z += random.nextInt(6) - random.nextInt(6);
            pos.set(x, start.getY(), z);
            Player player = level.getNearestPlayer(x + 0.5, start.getY(), z + 0.5, -1.0, false);
            if (player == null) return;
            double distance = player.distanceToSqr(x + 0.5, start.getY(), z + 0.5);
            if (isRightDistanceToPlayerAndSpawnPoint(level, chunk, pos, distance)
                    && isValidSpawnPostitionForType(level, category, null, null, data, pos, distance)) {
                // Minecraft also drops a mob failing its own spawn or obstruction checks, and
                // stops at the group size limit.
                level.addFreshEntity(data.type().create(level, null, pos, EntitySpawnReason.NATURAL, false, false));
                state.mobCategoryCounts.addTo(category, 1);
            }
        }
    }

    public static boolean isRightDistanceToPlayerAndSpawnPoint(ServerLevel level, LevelChunk chunk, BlockPos.MutableBlockPos pos, double distanceSqr) {
        if (distanceSqr <= 576.0) return false;
        // Minecraft also requires this chunk or another spawnable one; here any chunk passes.
        return !closerThan(level.getSharedSpawnPos(), pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 24.0);
    }

    private static boolean closerThan(BlockPos center, double x, double y, double z, double distance) {
        double dx = center.getX() + 0.5 - x;
        double dy = center.getY() + 0.5 - y;
        double dz = center.getZ() + 0.5 - z;
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    public static WeightedList<SpawnerData> mobsAt(ServerLevel level, StructureManager structureManager, ChunkGenerator generator,
                                                   MobCategory category, BlockPos pos, Holder<Biome> biome) {
        // Structures are ignored here; Minecraft lets them, such as witch huts, replace biome
        // mobs.
        return (biome != null ? biome : level.getBiome(pos)).value().getMobSettings().getMobs(category);
    }

    public static BlockPos getRandomPosWithin(Level level, LevelChunk chunk) {
        ChunkPos chunkPos = chunk.getPos();
        int x = chunkPos.getMinBlockX() + level.getRandom().nextInt(16);
        int z = chunkPos.getMinBlockZ() + level.getRandom().nextInt(16);
        int top = chunk.getHeight(Heightmap.Types.WORLD_SURFACE, x, z) + 1;
        return new BlockPos(x, Mth.randomBetweenInclusive(level.getRandom(), level.getMinY(), top), z);
    }

    public static boolean isValidSpawnPostitionForType(ServerLevel level, MobCategory category, StructureManager structureManager,
                                                       ChunkGenerator generator, SpawnerData data, BlockPos.MutableBlockPos pos,
                                                       double distanceSqr) {
        return SpawnPlacements.checkSpawnRules(data.type(), level, EntitySpawnReason.NATURAL, pos, level.getRandom());
    }

    public static class SpawnState {
        private final int spawnableChunkCount;
        private final Object2IntOpenHashMap<MobCategory> mobCategoryCounts;

        SpawnState(int spawnableChunkCount, Object2IntOpenHashMap<MobCategory> mobCategoryCounts) {
            this.spawnableChunkCount = spawnableChunkCount;
            this.mobCategoryCounts = mobCategoryCounts;
        }

        public boolean canSpawnForCategoryGlobal(MobCategory category) {
            return mobCategoryCounts.getInt(category) < category.getMaxInstancesPerChunk() * spawnableChunkCount / MAGIC_NUMBER;
        }
    }
}
