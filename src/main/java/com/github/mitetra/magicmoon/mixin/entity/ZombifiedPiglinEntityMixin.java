/*
 * Adds a priority-1 FloatGoal to zombified piglins when their behaviour goals are built, so they
 * stay at the surface in water.
 */
package com.github.mitetra.magicmoon.mixin.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.monster.zombie.ZombifiedPiglin;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ZombifiedPiglin.class)
public abstract class ZombifiedPiglinEntityMixin extends Zombie implements NeutralMob {
	public ZombifiedPiglinEntityMixin(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	@Inject(at = @At("HEAD"), method = "addBehaviourGoals")
	public void initGoals(CallbackInfo info) {
		// Inserted at the start of addBehaviourGoals, ahead of the goals that method registers
		// itself.
		this.goalSelector.addGoal(1, new FloatGoal(this));
	}
}
