/*
 * Tops up monsters every 20 server ticks. It derives a per-player quota and a per-level cap from
 * the day count, and doubles the cap on blood moon or magic moon nights. In each skylit level it
 * adds monsters around any player whose nearby box holds fewer than the quota. Spawning picks a
 * point 20–40 blocks away, scans that column for a floor, draws a weighted monster type from the
 * biome there, and checks vanilla placement rules. The cap's remaining room is shared by the
 * players of one level in iteration order.
 */
package com.github.mitetra.magicmoon.core;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/**
 * 怪物生成事件处理类
 * 基于世界中怪物总数的动态生成系统
 */
public class ModMobSpawnEvents {
    
    /**
     * The box reaches 48 blocks out on x and z but only 20 blocks up and down.
     */
    private static final int CHECK_RADIUS = 48; // 检查怪物数量的半径
    private static final int BASE_QUOTA = 5;    // 每个玩家的基础刷怪配额
    private static final int DAYS_PER_EXTRA = 8; // 每多少天增加一次配额
    private static final int MAX_QUOTA = 30;    // 每个玩家的最大刷怪配额

    
    private static final int CHECK_INTERVAL = 20; // 每20 ticks（1秒）检查一次
    /**
     * A single static counter shared by all levels, so the whole loop runs on every 20th end of
     * server tick.
     */
    private static int tickCounter = 0; // 计数器

    // 动态数量限制
    private static final int GLOBAL_BASE_CAP = 70;        // 初始全局上限
    private static final int GLOBAL_MAX_CAP = 120;         // 全局最大上限
    private static final int GLOBAL_DAYS_PER_EXTRA = 5;    // 每5天增加1个上限


    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickCounter++;
            if (tickCounter < CHECK_INTERVAL) {
                return; // 不到20 ticks，不执行生成逻辑
            }
            // With the reset, the spawn logic runs on ticks 20, 40, 60 and so on.
            tickCounter = 0; // 重置计数器

            // Integer division: on day 40 the quota is 5 + 40/8 = 10, and it reaches the 30 limit
            // on day 200. The global cap on day 40 is 70 + 40/5 = 78, and it reaches 120 on day
            // 250.
            int perPlayerQuota = Math.min(BASE_QUOTA + Moons.day / DAYS_PER_EXTRA, MAX_QUOTA);
            int globalCap = Math.min(GLOBAL_BASE_CAP + Moons.day / GLOBAL_DAYS_PER_EXTRA, GLOBAL_MAX_CAP);

            // 在血月和魔法月期间，生成上限×2
            if ((Moons.isBloodMoon() || Moons.isMagicMoon()) && Moons.isNight()) {
                // Doubling happens after clamping, so the cap can reach 240.
                globalCap *=  2; // 生成上限×2
            }

            for (ServerLevel level : server.getAllLevels()) {
                // Levels without skylight, such as the vanilla Nether and End, are skipped.
                if (!level.dimensionType().hasSkyLight()) continue;

                int globalCount = countGlobalMonsters(level);
                if (globalCount >= globalCap) continue;

                int remainingSlot = globalCap - globalCount;

                for (Player player : level.players()) {
                    if (remainingSlot <= 0) break;
                    int mobCount = countMobsAroundPlayer(level, player);
                    if (mobCount < perPlayerQuota) {
                        int need = Math.min(perPlayerQuota - mobCount, remainingSlot);
                        // Only the monsters actually spawned are subtracted, so failed attempts
                        // leave room for later players. For example, with a quota of 10, 7 nearby
                        // monsters and 2 slots left, need is 2.
                        remainingSlot -= spawnMobsAroundPlayer(level, player, need);
                    }
                }
            }
        });
    }

    /**
     * 统计世界中该维度所有怪物总数（包括已命名和未命名）
     */
    private static int countGlobalMonsters(ServerLevel level) {
        // 使用世界边界统计所有Mob
        AABB worldBounds = new AABB(
            level.getWorldBorder().getMinX(), level.getMinY(), level.getWorldBorder().getMinZ(),
                level.getWorldBorder().getMaxX(), level.getMaxY(), level.getWorldBorder().getMaxZ()
        );
        // Counts every living MONSTER-category mob, named or not, inside the world border across
        // the full build height.
        return level.getEntitiesOfClass(Mob.class, worldBounds, mob -> mob.isAlive() && mob.getType().getCategory() == MobCategory.MONSTER).size();
    }
    private static int spawnMobsAroundPlayer(ServerLevel level, Player player, int count) {
        RandomSource random = level.getRandom();
        int spawned = 0;
        int attempts = 0;
        // Each requested monster gets five tries, so a request for 3 allows up to 15. Failed
        // positions and rejected types also use up tries.
        int maxAttempts = count * 5; // 最大尝试次数

        while (spawned < count && attempts < maxAttempts) {
            attempts++;

            // 在20-40格距离内寻找位置
            double angle = random.nextDouble() * 2 * Math.PI;
            double distance = 20 + random.nextDouble() * 20;
            double x = player.getX() + Math.cos(angle) * distance;
            double z = player.getZ() + Math.sin(angle) * distance;
            // The casts truncate toward zero, so for a negative coordinate the block chosen is the
            // one nearer zero.
            int y = (int) player.getY();

            // 找到合适的生成位置
            BlockPos targetPos = new BlockPos((int) x, y, (int) z);
            // The scan may move y far from the player's height, or find no position at all.
            BlockPos spawnPos = findSpawnPos(level, targetPos);

            if (spawnPos == null) continue;

            // 使用原版生物群系的spawn方法获取怪物
            EntityType<?> mobType = getRandomMonsterFromBiome(level, spawnPos, random);
            if (mobType == null) continue;

            // 检查生物类型是否可以在该位置生成
            if (canSpawnAtPosition(level, mobType, spawnPos, random)) {
                // Only a non-null created entity is added and counted.
                Mob mob = (Mob) mobType.create(level, null, spawnPos, EntitySpawnReason.NATURAL, false, false);
                if (mob != null) {
                    level.addFreshEntity(mob);
                    spawned++;
                }
            }
        }
        return spawned;
    }

    /**
     * 检查指定生物类型是否可以在指定位置生成
     */
    private static boolean canSpawnAtPosition(ServerLevel level, EntityType<?> type, BlockPos pos, RandomSource random) {
        // If the vanilla rule check throws, the spawn is allowed when the block at pos emits light
        // below 7.
        try {
            // 使用Minecraft的SpawnPlacements系统检查生成规则
            return SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, pos, random);
        } catch (Exception e) {
            // 如果检查失败，使用基本的光照检查
            int light = level.getLightEmission(pos);
            return light < 7;
        }
    }

    /**
     * 查找有效的生成待选位置
     */
    private static BlockPos findSpawnPos(ServerLevel level, BlockPos pos) {
        // 从目标高度开始向下找安全的空气位置
        for (int y = pos.getY(); y > level.getMinY(); y--) {
            BlockPos checkPos = new BlockPos(pos.getX(), y, pos.getZ());
            if (!level.getBlockState(checkPos).isAir() &&
                level.getBlockState(checkPos.above()).isAir() &&
                level.getBlockState(checkPos.above(2)).isAir()) {
                return checkPos.above();
            }
        }

        // 如果向下找不到，向上找
        for (int y = pos.getY(); y < level.getMaxY(); y++) {
            BlockPos checkPos = new BlockPos(pos.getX(), y, pos.getZ());
            if (!level.getBlockState(checkPos).isAir() &&
                level.getBlockState(checkPos.above()).isAir() &&
                level.getBlockState(checkPos.above(2)).isAir()) {
                return checkPos.above();
            }
        }

        return null; // 找不到合适位置
    }

    /**
     * 统计玩家周围怪物数量（避免重复生成）
     */
    private static int countMobsAroundPlayer(ServerLevel level, Player player) {
        // The box is 96 by 40 by 96 blocks, centered on the player.
        AABB area = new AABB(player.getX() - CHECK_RADIUS, player.getY() - 20, player.getZ() - CHECK_RADIUS,
            player.getX() + CHECK_RADIUS, player.getY() + 20, player.getZ() + CHECK_RADIUS);
        return level.getEntitiesOfClass(Mob.class, area,
            mob -> mob.isAlive() && mob.getType().getCategory() == MobCategory.MONSTER).size();
    }

    /**
     * 获取随机怪物类型，参考原版生物群系spawn方法
     */
    private static EntityType<?> getRandomMonsterFromBiome(ServerLevel level, BlockPos pos, RandomSource random) {
        var biome = level.getBiome(pos).value();
        var spawnSettings = biome.getMobSettings();
        var spawnList = spawnSettings.getMobs(MobCategory.MONSTER).unwrap();

        if (spawnList.isEmpty()) return null;

        // 权重随机选择（参考原版逻辑）
        int totalWeight = 0;
        for (var data : spawnList) {
            totalWeight += data.weight();
        }
        // Guards nextInt, which needs a positive bound.
        if (totalWeight <= 0) return null;

        int r = random.nextInt(totalWeight);
        for (var data : spawnList) {
            r -= data.weight();
            // Example with weights 100, 95 and 5, for a total of 200: r = 150 becomes 50 after the
            // first entry, then -45, so the second type is chosen.
            if (r < 0) {
                return data.value().type();
            }
        }

        // 如果权重计算失败，返回第一个怪物
        return spawnList.get(0).value().type();
    }
}
