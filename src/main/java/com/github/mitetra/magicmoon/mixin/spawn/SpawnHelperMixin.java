/*
 * Reshapes natural spawning around the moon phases reported by Moons. The minimum distance to the
 * player shrinks on blood and magic moon nights. On magic moon nights, monster candidate lists are
 * replaced by a configured list that is throttled per chunk. On blood moon nights, the biome's own
 * list is added on top of the result, and squid weights are doubled in every phase. On blue moon
 * nights in the overworld, spawn heights are held at y 60 or below and outdoor positions are
 * refused; in other phases, heights are drawn near the nearest player's Y. The cooldown map is
 * static and concurrent, so every level and thread shares it.
 */
package com.github.mitetra.magicmoon.mixin.spawn;

import com.github.mitetra.magicmoon.config.CommonConfig;
import com.github.mitetra.magicmoon.core.Moons;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NaturalSpawner.class)
public class SpawnHelperMixin {


    /**
     * Holds the game tick at which each chunk last received the magic moon list. Keys are chunk
     * coordinates only, so the same coordinates in different dimensions share one entry.
     */
    @Unique
    private static final Map<ChunkPos, Long> LAST_SPAWN_TICK = new ConcurrentHashMap<>();
    /**
     * For this many ticks after a chunk's recorded tick, the vanilla list is used instead of the
     * custom one.
     */
    @Unique
    private static final long SPAWN_COOLDOWN_TICKS = 40;

    /**
     * When the map reaches this size, it is emptied in one step before the next insert, which
     * bounds its memory.
     */
    @Unique
    private static final int MAX_SPAWN_COOLDOWN_ENTRIES = 20000;


    /**
     * Replaces the 24-block radius literal. With aliveandwell loaded, the radius is always 10;
     * otherwise it is 10 on blood or magic moon nights and 20 on all other nights and days.
     */
    @ModifyConstant(method = "isRightDistanceToPlayerAndSpawnPoint", constant = @Constant(doubleValue = 24))
    private static double isAcceptableSpawnPosition(double constant) {
        if (FabricLoader.getInstance().isModLoaded("aliveandwell")){
            return 10.0;
        }

        else {
            return (Moons.isBloodMoon() || Moons.isMagicMoon()) && Moons.isNight() ? 10.0 : 20.0;
        }
    }

    /**
     * Works with the radius above: 576 is 24 squared, and each returned value is the square of the
     * matching radius (100 = 10², 400 = 20²), so the two literals must change together.
     */
    @ModifyConstant(method = "isRightDistanceToPlayerAndSpawnPoint", constant = @Constant(doubleValue = 576))
    private static double isAcceptableSpawnPositionDistance(double constant) {
        if (FabricLoader.getInstance().isModLoaded("aliveandwell")){
            return 100.0;
        }

        else {
            return (Moons.isBloodMoon() || Moons.isMagicMoon()) && Moons.isNight() ? 100.0 : 400.0;
        }
    }


    /**
     * Runs before the original lookup. For monsters on a magic moon night, it returns its own list
     * in place of the biome's, subject to the per-chunk cooldown.
     */
    @Inject(method = "mobsAt", at = @At("HEAD"), cancellable = true)
    private static void getSpawnEntriesMagicMoon(ServerLevel level, StructureManager structureManager, ChunkGenerator generator, MobCategory mobCategory, BlockPos pos, @Nullable Holder<Biome> biome, CallbackInfoReturnable<WeightedList<MobSpawnSettings.SpawnerData>> cir) {

        if (mobCategory != MobCategory.MONSTER) {
            return;
        }

        if (Moons.isMagicMoon() && Moons.isNightMagic()) {
            ChunkPos chunkPos = new ChunkPos(pos);
            long currentTick = level.getGameTime();
            Long lastSpawnTick = LAST_SPAWN_TICK.get(chunkPos);

            // A chunk with no record counts as spawning now, so it passes the check below.
            if (lastSpawnTick == null) {
                lastSpawnTick = currentTick;
            }
            // Calls made in the same tick as the record pass, so several lookups in one spawn pass
            // all get the custom list. For example, with a recorded tick of 100, tick 120 gives a
            // gap of 20 < 40, so vanilla runs; at tick 140 the gap is 40, the custom list is
            // returned and 140 is recorded.
            if (!lastSpawnTick.equals(currentTick) && currentTick - lastSpawnTick < SPAWN_COOLDOWN_TICKS) {
                return;
            }

            List<Weighted<MobSpawnSettings.SpawnerData>> spawnEntriesList = new ArrayList<>();


            // Zombified piglins always lead the list with weight 5, whatever the config holds.
            addSpawnEntry(spawnEntriesList, EntityTypes.ZOMBIFIED_PIGLIN, 5);


            for (Map.Entry<String, Integer> entry : CommonConfig.magicmoon_spawnsMap.entrySet()) {
                String entityId = entry.getKey();
                int weight = entry.getValue();


                // Config keys that fail to parse, or that name no registered entity type, are
                // skipped without error.
                Identifier id = Identifier.tryParse(entityId);



                if (id != null && BuiltInRegistries.ENTITY_TYPE.containsKey(id)) {
                    EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.get(id).orElseThrow().value();


                    addSpawnEntry(spawnEntriesList, entityType, weight);
                }


            }

            if (LAST_SPAWN_TICK.size() >= MAX_SPAWN_COOLDOWN_ENTRIES) {
                LAST_SPAWN_TICK.clear();
            }

            LAST_SPAWN_TICK.put(chunkPos, currentTick);
            cir.setReturnValue(WeightedList.of(spawnEntriesList));
        }
    }


    /**
     * Builds entries for groups of 1 to 2. Group sizes are read through the accessors that
     * SpawnSettingSpawnEntryMixin overwrites, so a skeleton entry still yields groups of exactly
     * 1. Null types and weights of zero or less are dropped.
     */
    @Unique
    private static void addSpawnEntry(List<Weighted<MobSpawnSettings.SpawnerData>> list, EntityType<?> entityType, int weight) {
        if (entityType != null && weight > 0) {
            BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(entityType);


            list.add(new Weighted<>(
                    new MobSpawnSettings.SpawnerData(entityType, 1, 2),
                    weight
            ));
        }
    }

    /**
     * Post-processes the list that the lookup returns. It needs the biome's spawn settings, taken
     * from the passed holder or else looked up at pos, and it leaves the result unchanged when
     * neither source yields settings.
     */
    @Inject(method = "mobsAt", at = @At(value =  "RETURN"), cancellable = true)
    private static void getSpawnEntries(ServerLevel level, StructureManager structureManager, ChunkGenerator generator, MobCategory mobCategory, BlockPos pos, @Nullable Holder<Biome> biome, CallbackInfoReturnable<WeightedList<MobSpawnSettings.SpawnerData>> cir){

        MobSpawnSettings spawnSettings = null;

        if (biome != null && biome.value() != null) {
            spawnSettings = biome.value().getMobSettings();
        } else if (level != null) {

            Holder<Biome> fallbackBiome = level.getBiome(pos);
            if (fallbackBiome != null && fallbackBiome.value() != null) {
                spawnSettings = fallbackBiome.value().getMobSettings();
            }
        }
        if (spawnSettings == null) {

            return;
        }

        WeightedList<MobSpawnSettings.SpawnerData> originalResult = cir.getReturnValue();

        // A null result is treated as an empty list so that the merge below can unwrap it.
        if (originalResult == null) {
            originalResult = WeightedList.of();
        }

        if (Moons.isBloodMoon() && Moons.isNight()) {

            // Biome entries come first and the original result is appended, so an entry present in
            // both lists appears twice and its weight in effect doubles.
            List<Weighted<MobSpawnSettings.SpawnerData>> spawnEntriesList = new ArrayList<>(spawnSettings.getMobs(mobCategory).unwrap());


            spawnEntriesList.addAll(originalResult.unwrap());

            cir.setReturnValue(WeightedList.of(spawnEntriesList));
        }

        if (mobCategory == MobCategory.WATER_CREATURE) {
            // Reads the current return value, so on a blood moon night the doubling also applies
            // to the merged list.
            WeightedList<MobSpawnSettings.SpawnerData> result = cir.getReturnValue();

            if (result != null) {
                List<Weighted<MobSpawnSettings.SpawnerData>> list = new ArrayList<>(result.unwrap());
                boolean modified = false;

                for (int i = 0; i < list.size(); i++) {
                    Weighted<MobSpawnSettings.SpawnerData> entry = list.get(i);
                    EntityType<?> type = entry.value().type();

                    if (type == EntityTypes.SQUID || type == EntityTypes.GLOW_SQUID) {
                        // Only squid and glow squid weights double, so 10 becomes 20; all other
                        // entries keep their weight.
                        list.set(i, new Weighted<>(entry.value(), entry.weight() * 2));
                        modified = true;
                    }
                }

                // A new list is set only when an entry changed; otherwise the returned list is
                // left untouched.
                if (modified) {
                    cir.setReturnValue(WeightedList.of(list));
                }
            }
        }
    }


    /**
     * Replaces the position chosen for a spawn attempt in the chunk. Both branches draw x and z
     * uniformly across the chunk's 16 by 16 columns.
     */
    @Inject(method = "getRandomPosWithin", at = @At("RETURN"), cancellable = true)
    private static void getRandomPosInChunkSection(Level level, LevelChunk chunk, CallbackInfoReturnable<BlockPos> cir) {

        if (Moons.isBlueMoon() && Moons.isNight() && level.dimension() == Level.OVERWORLD) {

            ChunkPos chunkPos = chunk.getPos();
            int x = chunkPos.getMinBlockX() + level.getRandom().nextInt(16);
            int z = chunkPos.getMinBlockZ() + level.getRandom().nextInt(16);
            // Blue moon heights run from the minimum build height up to five blocks below the
            // surface, clamped so the range is never empty, and are then capped at 60. For
            // example, a surface of 70 draws up to 65, which is capped to 60.
            int topEmptyY = chunk.getHeight(Heightmap.Types.WORLD_SURFACE, x, z) - 5;
            int minY = level.getMinY();
            if (topEmptyY < minY) {
                topEmptyY = minY;
            }

            int y = Mth.randomBetweenInclusive(level.getRandom(), level.getMinY(), topEmptyY);
            if (y >= 60) {
                y = 60;
            }

            cir.setReturnValue(new BlockPos(x, y, z));
        } else {
            ChunkPos chunkPos = chunk.getPos();
            int x = chunkPos.getMinBlockX() + level.getRandom().nextInt(16);
            int z = chunkPos.getMinBlockZ() + level.getRandom().nextInt(16);
            int topY = chunk.getHeight(Heightmap.Types.WORLD_SURFACE, x, z) + 1;
            int y = Mth.randomBetweenInclusive(level.getRandom(), level.getMinY(), topY);

            // A negative maximum distance searches without a range limit, so any player in the
            // level counts.
            Player playerEntity = level.getNearestPlayer(x + 0.5, y, z + 0.5, -1.0, false);

            int high = 15;

            int playerPosY = 0;
            if (playerEntity != null) {
                playerPosY = playerEntity.blockPosition().getY();
            }

            // A height more than 15 blocks from the player, or any height when no player is found,
            // is redrawn 0 to 14 blocks below or above the player's Y on the side where it lay.
            // Without a player, the reference Y is 0.
            if (playerEntity == null || Math.abs(y - playerPosY) > high) {
                if (y < playerPosY) {
                    y = playerPosY - level.getRandom().nextInt(15);
                } else {
                    y = playerPosY + level.getRandom().nextInt(15);
                }
            }

            cir.setReturnValue(new BlockPos(x, y, z));
        }
    }


    /**
     * Can only turn an accepted position into a refusal. On blue moon nights in the overworld,
     * positions that Moons reports as outdoor are rejected, and all other results stay as vanilla
     * decided.
     */
    @Inject(method = "isValidSpawnPostitionForType", at = @At("RETURN"), cancellable = true)
    private static void canSpawn(ServerLevel level, MobCategory mobCategory, StructureManager structureManager, ChunkGenerator generator, MobSpawnSettings.SpawnerData currentSpawnData, BlockPos.MutableBlockPos pos, double nearestPlayerDistanceSqr, CallbackInfoReturnable<Boolean> cir) {
        if (Moons.isBlueMoon() && Moons.isNight() && level.dimension() == Level.OVERWORLD) {
            if (Moons.checkIfOutdoor(level, pos)) {
                cir.setReturnValue(false);
            }
        }
    }
}
