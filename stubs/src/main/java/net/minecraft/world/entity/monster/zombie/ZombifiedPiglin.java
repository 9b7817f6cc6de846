// Stand-in for Minecraft's ZombifiedPiglin, not the real class.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

public class ZombifiedPiglin extends Zombie implements NeutralMob {
    public ZombifiedPiglin(EntityType<? extends ZombifiedPiglin> type, Level level) {
        super(type, level);
    }

    @Override
    protected void addBehaviourGoals() {
        // Always hunts players here; Minecraft's targets only players it is angry at.
        super.addBehaviourGoals();
    }
}
