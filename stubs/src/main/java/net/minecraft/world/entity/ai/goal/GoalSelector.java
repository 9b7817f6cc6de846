// Stand-in for Minecraft's GoalSelector, not the real class: goals do not compete.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    public Set<WrappedGoal> getAvailableGoals() {
        return availableGoals;
    }

    public void tick() {
        // All goals run here, while Minecraft's flag locks let one goal block another.
        availableGoals.stream().sorted(Comparator.comparingInt(WrappedGoal::getPriority)).toList().forEach(WrappedGoal::tick);
    }
}
