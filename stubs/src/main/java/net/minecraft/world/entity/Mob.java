// Stand-in for Minecraft's Mob, not the real class: despawns with no player within 32 blocks, and monsters in peaceful.
package net.minecraft.world.entity;

import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) {
        return data;
    }

    @Override
    public void tick() {
        super.tick();
        targetSelector.tick();
        goalSelector.tick();
        aiStep();
        // Velocity is applied in full with no collisions and then cleared, instead of Minecraft's
        // physics with friction and gravity.
        setPos(getX() + getDeltaMovement().x(), getY() + getDeltaMovement().y(), getZ() + getDeltaMovement().z());
        setDeltaMovement(Vec3.ZERO);
    }

    @Override
    public void baseTick() {
        super.baseTick();
    }

    @Override
    public void checkDespawn() {
        if (this instanceof Enemy && level().getDifficulty() == Difficulty.PEACEFUL || level().getNearestPlayer(this, 32.0) == null) discard();
    }

    public void lookAt(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        // Turns at once with no rotation limit and ignores pitch, unlike Minecraft.
        setYRot((float) Math.toDegrees(Math.atan2(entity.getZ() - getZ(), entity.getX() - getX())) - 90.0F);
    }
}
