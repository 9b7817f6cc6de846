/*
 * Gives zombies, and subclasses that run this registerGoals, a FloatGoal at priority 1 so they
 * stay at the surface in water. It is injected at the start, so it is added before the vanilla
 * goals.
 */
package com.github.mitetra.magicmoon.mixin.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Zombie.class)
public abstract class ZombieEntityMixin extends Monster {
	protected ZombieEntityMixin(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}

	@Inject(at = @At("HEAD"), method = "registerGoals")
	protected void initCustomGoals(CallbackInfo info) {
		this.goalSelector.addGoal(1, new FloatGoal(this));
	}
}
