// Stand-in for Minecraft's WrappedGoal, not the real class.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
    private final int priority;
    private final Goal goal;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public int getPriority() {
        return priority;
    }

    public Goal getGoal() {
        return goal;
    }

    /**
     * Starts and stops the goal itself here; in Minecraft the selector does this.
     */
    void tick() {
        if (running && !goal.canContinueToUse()) {
            running = false;
            goal.stop();
        } else if (!running && goal.canUse()) {
            running = true;
            goal.start();
        }
        if (running) goal.tick();
    }
}
