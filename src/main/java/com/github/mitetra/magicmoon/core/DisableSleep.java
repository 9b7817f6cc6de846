/*
 * Stops players from sleeping on blood moon or magic moon nights. It registers two Fabric handlers
 * that act only on the server side: one vetoes the bed check and one fails right-clicks on bed
 * blocks.
 */
package com.github.mitetra.magicmoon.core;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.util.EventResult;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;

public class DisableSleep {
    // 在血月和魔法月时禁用睡眠功能
    public static void init() {
        // DENY refuses the bed regardless of the vanilla result, while PASS leaves the vanilla
        // decision unchanged.
        EntitySleepEvents.ALLOW_BED.register((player, sleepingPos, state, vanillaResult) -> {
            if (player.level() instanceof ServerLevel &&
                    (Moons.isBloodMoon() || Moons.isMagicMoon()) && Moons.isNight()) {
                return EventResult.DENY;
            }
            return EventResult.PASS;
        });
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // The block state is read on every block use, before the cheaper moon checks run.
            Block block = world.getBlockState(hitResult.getBlockPos()).getBlock();
            if (!player.level().isClientSide() && (Moons.isBloodMoon() || Moons.isMagicMoon()) && Moons.isNight() &&
                    block instanceof BedBlock) {
                // FAIL cancels the interaction, so the bed's own use action never runs.
                return InteractionResult.FAIL;
            }
            return InteractionResult.PASS;
        });
    }
}
