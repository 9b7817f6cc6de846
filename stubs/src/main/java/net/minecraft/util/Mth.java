// Stand-in for Minecraft's Mth, not the real class.
package net.minecraft.util;

public final class Mth {
    public static int randomBetweenInclusive(RandomSource random, int min, int max) {
        return random.nextInt(max - min + 1) + min;
    }
}
