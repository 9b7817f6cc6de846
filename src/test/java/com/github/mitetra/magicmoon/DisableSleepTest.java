/*
 * Checks that blood moon (day 16) and magic moon (day 32) nights stop a player from sleeping, both
 * through the bed click and through the direct sleep call, while an ordinary night still allows
 * it. It also checks that the Fabric use-block and bed listeners return PASS by day or for a block
 * that is not a bed, leaving those cases to the normal game rules.
 */
package com.github.mitetra.magicmoon;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.util.EventResult;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class DisableSleepTest {
    private final MinecraftServer server = new MinecraftServer();
    private final Player player = Worlds.player(server.overworld(), 0.5, 64, 0.5);
    /**
     * The bed sits one block east of the player at the same height, close enough to use.
     */
    private final BlockHitResult bed = new BlockHitResult(new BlockPos(1, 64, 0));

    DisableSleepTest() {
        server.overworld().setBlock(bed.getBlockPos(), Blocks.RED_BED.defaultBlockState());
    }

    @ParameterizedTest
    @ValueSource(ints = {16, 32})
    void noSleepOnBloodAndMagicMoonNights(int day) {
        Worlds.moon(server, day, 18000);
        // Using the bed must fail outright, not merely pass on to vanilla handling.
        assertEquals(InteractionResult.FAIL, player.useItemOn(InteractionHand.MAIN_HAND, bed));
        assertFalse(player.isSleeping());
        // The direct call, which skips the click, must also be refused.
        assertFalse(player.startSleepInBed(bed.getBlockPos()));
    }

    @Test
    void ordinaryNightsLetThePlayerSleep() {
        Worlds.moon(server, 3, 18000);
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(InteractionHand.MAIN_HAND, bed));
        assertTrue(player.isSleeping());
    }

    @Test
    void bloodMoonDaytimeAndOtherBlocksAreLeftToTheHost() {
        Worlds.moon(server, 16, 6000);
        assertEquals(InteractionResult.PASS, UseBlockCallback.EVENT.invoker().interact(player, server.overworld(), InteractionHand.MAIN_HAND, bed));
        // A PASS from ALLOW_BED means the listener leaves the vanilla bed checks in charge.
        assertEquals(EventResult.PASS, EntitySleepEvents.ALLOW_BED.invoker().allowBed(player, bed.getBlockPos(), Blocks.RED_BED.defaultBlockState(), false));
        Worlds.moon(server, 16, 18000);
        // The block under the player, at y 63; a blood moon night alone must not make the listener
        // act on a block that is not a bed.
        BlockHitResult stone = new BlockHitResult(new BlockPos(0, 63, 0));
        assertEquals(InteractionResult.PASS, UseBlockCallback.EVENT.invoker().interact(player, server.overworld(), InteractionHand.MAIN_HAND, stone));
    }
}
