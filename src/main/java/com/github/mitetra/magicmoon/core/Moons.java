package com.github.mitetra.magicmoon.core;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/**
 * The moon calendar: a special moon comes every 8th day in a round of 32 days, and its flag holds
 * for that whole day number, day and night. ServerWorldMixin keeps day and day_time in step with
 * the overworld clock.
 */
public class Moons {
    /**
     * Starts at 1, so no special moon is active before the clock first updates it.
     */
    public static int day = 1;
    public static long day_time = 0;

    /**
     * Days 8, 40, 72 and so on. Day 32 gives a remainder of 0, which is the magic moon.
     */
    public static boolean isHarvestMoon() {
        return day % 32 == 8;
    }

    public static boolean isBloodMoon() {
        return day % 32 == 16;
    }

    public static boolean isBlueMoon() {
        return day % 32 == 24;
    }

    public static boolean isMagicMoon() {
        return day % 32 == 0;
    }

    /**
     * Both bounds are exclusive, so 12000 and 23000 still count as day.
     */
    public static boolean isNight() {
        return day_time > 12000 && day_time < 23000;
    }

    public static boolean isNightMagic() {
        return isMagicMoon() && isNight();
    }

    public static boolean checkIfOutdoor(ServerLevel level, BlockPos pos) {
        return level.canSeeSky(pos);
    }
}
