/*
 * Gives naturally spawned drowned a chance to arrive riding a zombie nautilus, and takes away
 * their floating goal. When finalizeSpawn starts, a natural spawn that is not already riding has
 * an EXTRA_JOCKEY_CHANCE roll. On success a nautilus is created, placed at the drowned, finalized
 * and added to the world with the drowned as its rider. The same field also replaces a 0.5F
 * literal inside finalizeSpawn.
 */
package com.github.mitetra.magicmoon.mixin.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.animal.nautilus.ZombieNautilus;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Drowned.class)
public abstract class DrownedEntityMixin extends Zombie implements RangedAttackMob {
	/**
	 * Used both by the extra roll and by the replaced literal in finalizeSpawn, so changing it
	 * moves both chances together.
	 */
	private static final float EXTRA_JOCKEY_CHANCE = 0.5F;

	public DrownedEntityMixin(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	@Inject(at = @At("HEAD"), method = "finalizeSpawn")
	private void magicmoon$addExtraJockey(
		ServerLevelAccessor level,
		DifficultyInstance difficulty,
		EntitySpawnReason reason,
		SpawnGroupData data,
		CallbackInfoReturnable<SpawnGroupData> cir
	) {
		// Only natural spawns qualify, and a drowned that is already a passenger keeps its current
		// mount.
		if (reason != EntitySpawnReason.NATURAL || this.isPassenger()) return;
		// nextFloat is in [0,1), so a value of 0.5 lets about half the rolls through.
		if (!(level.getRandom().nextFloat() < EXTRA_JOCKEY_CHANCE)) return;

		ZombieNautilus nautilus = EntityTypes.ZOMBIE_NAUTILUS.create(this.level(), EntitySpawnReason.JOCKEY);
		if (nautilus == null) return;

		nautilus.snapTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), 0.0F);
		// The nautilus is finalized with the drowned's own spawn reason and no group data, before
		// it rides or enters the world.
		nautilus.finalizeSpawn(level, difficulty, reason, null);
		this.startRiding(nautilus, false, false);
		level.addFreshEntity(nautilus);
	}
	
	/**
	 * Each 0.5F float literal in finalizeSpawn is swapped for EXTRA_JOCKEY_CHANCE.
	 */
	@ModifyConstant(method = "finalizeSpawn", constant = @Constant(floatValue = 0.5F))
	private float magicmoon$increaseOriginalJockeyChance(float original) {
		return EXTRA_JOCKEY_CHANCE;
	}

	/**
	 * Runs after the drowned's behaviour goals are added and drops any FloatGoal registered by
	 * then, including one from a zombie goal hook if that hook has already run.
	 */
	@Inject(at = @At("TAIL"), method = "addBehaviourGoals")
	public void initGoals(CallbackInfo info) {
		this.goalSelector.getAvailableGoals().removeIf(wrappedGoal -> wrappedGoal.getGoal() instanceof FloatGoal);
	}
}
