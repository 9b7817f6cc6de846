/*
 * Stops monsters spawning outdoors during a blue moon night. The static darkness check used for
 * monster spawns is intercepted at its start. When Moons reports a blue moon at night and the
 * position counts as outdoor, the check returns false; otherwise the vanilla light check runs
 * unchanged.
 */
package com.github.mitetra.magicmoon.mixin.entity;

import com.github.mitetra.magicmoon.core.Moons;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Monster.class)
public abstract class MonsterMixin extends PathfinderMob implements Enemy {
	protected MonsterMixin(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	@Inject(method = "isDarkEnoughToSpawn", at = @At(value = "HEAD"), cancellable = true)
	private static void canSpawnInDark(ServerLevelAccessor level, BlockPos pos, RandomSource random, CallbackInfoReturnable<Boolean> cir) {
		// The accessor is cast to ServerLevel, and immutable() gives the outdoor check a fixed
		// position even if the caller passed a mutable one.
		if (Moons.isBlueMoon() && Moons.isNight() && Moons.checkIfOutdoor((ServerLevel) level, pos.immutable())) {
			cir.setReturnValue(false);
		}
		
	}
}
