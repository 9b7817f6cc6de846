// Stand-in for Minecraft's ServerLevel, not the real class: one plains biome everywhere.
package net.minecraft.server.level;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.ServerLevelData;

public class ServerLevel extends Level implements WorldGenLevel, ServerEntityGetter {
    private static final Holder<Biome> PLAINS = new Holder<>(new Biome(new MobSpawnSettings(Map.of(
            MobCategory.MONSTER, WeightedList.of(List.of(
                    new Weighted<>(new SpawnerData(EntityTypes.ZOMBIE, 4, 4), 95),
                    new Weighted<>(new SpawnerData(EntityTypes.SKELETON, 4, 4), 100),
                    new Weighted<>(new SpawnerData(EntityTypes.ENDERMAN, 1, 4), 10),
                    new Weighted<>(new SpawnerData(EntityTypes.WITCH, 1, 1), 5))),
            MobCategory.CREATURE, WeightedList.of(List.of(new Weighted<>(new SpawnerData(EntityTypes.COW, 4, 4), 8))),
            MobCategory.WATER_CREATURE, WeightedList.of(List.of(new Weighted<>(new SpawnerData(EntityTypes.SQUID, 1, 4), 2)))))),
            "minecraft:plains");
    private final MinecraftServer server;
    private final ServerLevelData serverLevelData;
    private final ServerChunkCache chunkSource;
    private long gameTime;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType type) {
        this(server, dimension, type, new ServerLevelData() {
        });
    }

    private ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType type, ServerLevelData levelData) {
        super(levelData, dimension, server.registryAccess(), new Holder<>(type, dimension.identifier().toString()), false, false, 0L, 1000000);
        this.server = server;
        this.serverLevelData = levelData;
        this.chunkSource = new ServerChunkCache(this);
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerClockManager clockManager() {
        return server.clockManager();
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public long getGameTime() {
        return gameTime;
    }

    public BlockPos getSharedSpawnPos() {
        // Spawn is always at column 0, 0 and the height from getHeight, not a saved spawn point as
        // in Minecraft.
        return new BlockPos(0, getHeight(0, 0), 0);
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        return PLAINS;
    }

    public boolean isDarkOutside() {
        // Darkness here depends only on the overworld clock, while Minecraft also darkens the sky
        // for rain and thunder.
        long time = clockManager().getTotalTicks(WorldClock.OVERWORLD) % 24000;
        return time > 13000 && time < 23000;
    }

    public void tick() {
        gameTime++;
        advanceWeatherCycle();
        chunkSource.tick();
        // Every entity in the level is ticked, while Minecraft ticks only entities in loaded,
        // ticking chunks.
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.checkDespawn();
            if (!entity.isRemoved() && !entity.isPassenger()) tickNonPassenger(entity);
        }
        entities.removeIf(Entity::isRemoved);
    }

    private void advanceWeatherCycle() {
        // The stand-in's weather changes only when something sets it.
    }

    private void tickNonPassenger(Entity entity) {
        entity.tick();
        entity.getPassengers().forEach(Entity::tick);
    }
}
