// Stand-in for Minecraft's NearestAttackableTargetGoal, not the real class.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private T target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
    }

    @Override
    public boolean canUse() {
        // The range is fixed at 16 blocks with no sight check here; Minecraft uses the
        // follow-range attribute and mustSee.
        target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(16.0), LivingEntity::isAlive).stream()
                .min(Comparator.comparingDouble(mob::distanceTo)).orElse(null);
        return target != null;
    }

    @Override
    public void start() {
        mob.setTarget(target);
    }
}
