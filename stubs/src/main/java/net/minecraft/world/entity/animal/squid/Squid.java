// Stand-in for Minecraft's Squid, not the real class.
package net.minecraft.world.entity.animal.squid;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Squid extends PathfinderMob {
    private Vec3 movementVector = Vec3.ZERO;
    private float speed;
    private int inkSquirts;

    public Squid(EntityType<? extends Squid> type, Level level) {
        super(type, level);
    }

    /**
     * No goals here; Minecraft registers random swimming and fleeing goals.
     */
    @Override
    protected void registerGoals() {
    }

    private void spawnInk() {
        inkSquirts++;
    }

    public int getInkSquirts() {
        return inkSquirts;
    }

    @Override
    public void aiStep() {
        if (isInWater()) setDeltaMovement(movementVector.scale(speed));
    }
}
