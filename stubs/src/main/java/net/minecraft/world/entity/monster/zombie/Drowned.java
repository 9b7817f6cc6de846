// Stand-in for Minecraft's Drowned, not the real class.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.nautilus.ZombieNautilus;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Drowned extends Zombie implements RangedAttackMob {
    public Drowned(EntityType<? extends Drowned> type, Level level) {
        super(type, level);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) {
        if (reason == EntitySpawnReason.NATURAL && !isPassenger() && level.getRandom().nextFloat() < 0.5F * difficulty.getSpecialMultiplier()) {
            ZombieNautilus nautilus = EntityTypes.ZOMBIE_NAUTILUS.create(level(), EntitySpawnReason.JOCKEY);
            nautilus.snapTo(getX(), getY(), getZ(), getYRot(), 0.0F);
            startRiding(nautilus, false, false);
            level.addFreshEntity(nautilus);
        }
        return super.finalizeSpawn(level, difficulty, reason, data);
    }

    @Override
    protected void addBehaviourGoals() {
        // Keeps only the inherited player target here, while Minecraft's Drowned skips super and
        // adds its own water, trident and target goals.
        super.addBehaviourGoals();
    }
}
