// Stand-in for Minecraft's Timeline, not the real class: a clock cut into periods.
package net.minecraft.world.timeline;

import net.minecraft.core.Holder;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;

public class Timeline {
    private final Holder<WorldClock> clock;
    private final int periodTicks;

    public Timeline(Holder<WorldClock> clock, int periodTicks) {
        this.clock = clock;
        this.periodTicks = periodTicks;
    }

    public int getPeriodCount(ServerClockManager clockManager) {
        return (int) (clockManager.getTotalTicks(clock) / periodTicks);
    }

    public long getCurrentTicks(ServerClockManager clockManager) {
        return clockManager.getTotalTicks(clock) % periodTicks;
    }
}
