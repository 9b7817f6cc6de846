/*
 * Checks that wheat drops are tripled, at random, on harvest moon nights (day 8 at time 18000),
 * and left alone on other nights and by day, with stone as a control.
 */
package com.github.mitetra.magicmoon;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class HarvestMoonDropsTest {
    private final MinecraftServer server = new MinecraftServer();

    private static int[] counts(Block block) {
        // Counts in the order getDrops returns the stacks; for plain wheat the tests expect one
        // stack of 1 and one of 2.
        return Block.getDrops(block.defaultBlockState()).stream().mapToInt(ItemStack::getCount).toArray();
    }

    @Test
    void harvestMoonNightsTripleCropDropsSixTimesInTen() {
        Worlds.moon(server, 8, 18000);
        int tripled = 0;
        for (int i = 0; i < 500; i++) {
            int[] drops = counts(Blocks.WHEAT);
            assertTrue(drops[0] == 1 || drops[0] == 3);
            assertTrue(drops[1] == 2 || drops[1] == 6);
            // Each of the two stacks is tripled on its own roll, so 500 loops give 1000 chances.
            tripled += (drops[0] == 3 ? 1 : 0) + (drops[1] == 6 ? 1 : 0);
        }
        // Six in ten of 1000 chances expects about 600; the 500 to 700 window keeps chance alone
        // from failing the test.
        assertTrue(tripled > 500 && tripled < 700, "tripled " + tripled);
        assertArrayEquals(new int[] {1}, counts(Blocks.STONE));
    }

    @Test
    void otherNightsAndTheDayKeepTheDrops() {
        for (long[] time : new long[][] {{9, 18000}, {8, 6000}}) {
            Worlds.moon(server, (int) time[0], time[1]);
            for (int i = 0; i < 50; i++) assertArrayEquals(new int[] {1, 2}, counts(Blocks.WHEAT));
        }
    }
}
