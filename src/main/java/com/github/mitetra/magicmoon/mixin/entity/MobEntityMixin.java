/*
 * Adds moon-driven behaviour to mobs and a per-player limit on monster despawning. During a blood
 * or magic moon at night, pathfinding mobs gain Strength, and untargeted hostile-capable mobs lock
 * onto the nearest player. Separately, a monster's despawn is cancelled while the number of living
 * monsters around its nearest player stays within a quota that grows with Moons.day.
 */
package com.github.mitetra.magicmoon.mixin.entity;

import com.github.mitetra.magicmoon.core.Moons;

import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public abstract class MobEntityMixin extends LivingEntity {
	/**
	 * Serves as the radius for finding the nearest player and as the horizontal half-width of the
	 * counting box.
	 */
	@Unique
	private static final int CHECK_RADIUS = 48;
	@Unique
	private static final int BASE_QUOTA = 10;
	@Unique
	private static final int DAYS_PER_EXTRA = 5;
	@Unique
	private static final int MAX_QUOTA = 30;

	protected MobEntityMixin(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	@Inject(at = @At("TAIL"), method = "tick")
	public void tick(CallbackInfo ci) {
		// Applies Strength III (amplifier 2) for 2400 ticks, about two minutes. It is only
		// reapplied once the previous effect has run out, so the timer is not refreshed every
		// tick.
		if ((Moons.isBloodMoon() || Moons.isMagicMoon()) && Moons.isNight() && (Mob)(Object)this instanceof PathfinderMob && !hasEffect(MobEffects.STRENGTH)) {
			addEffect(new MobEffectInstance(MobEffects.STRENGTH, 2400, 2));
		}
	}

	@Inject(at = @At("HEAD"), method = "baseTick")
	public void baseTick(CallbackInfo ci) {
		if (this.isRemoved() || !this.isAlive()) return;
		if (!(Moons.isBloodMoon() || Moons.isMagicMoon()) || !Moons.isNight()) return;

		var self = (Mob)(Object)this;
		// Endermen are excluded, and a mob that already has a target keeps it.
		if ((self instanceof PathfinderMob || self instanceof Ghast) && !(self instanceof EnderMan) && self.getTarget() == null) {
			double range = 48;
			Player player = level().getNearestPlayer(this.getX(), this.getY(), this.getZ(), range, true);
			// Ghasts search 128 blocks instead, and that result replaces the 48-block one.
			if (self instanceof Ghast) {
				player = level().getNearestPlayer(this.getX(), this.getY(), this.getZ(), 128.0, true);
			}
			if (player != null && player.isAlive()) {
				self.setTarget(player);
			}
		}
	}

	@Inject(method = "checkDespawn", at = @At("HEAD"), cancellable = true)
	private void perPlayerQuotaControl(CallbackInfo ci) {
		Mob self = (Mob)(Object)this;
		MobCategory category = self.getType().getCategory();
		// Only for monsters, and never in peaceful, where vanilla removes them
		if (category != MobCategory.MONSTER || level().getDifficulty() == Difficulty.PEACEFUL) return;

		Player nearestPlayer = level().getNearestPlayer(self, CHECK_RADIUS);
		// With no player within 48 blocks, the vanilla despawn check runs unchanged.
		if (nearestPlayer == null) return;

		int quota = getPlayerQuota();
		int mobCount = countMobsAroundPlayer(nearestPlayer);

		// Worked case: on day 23 the quota is 14. With 14 counted monsters the despawn is
		// cancelled; with 15, the vanilla despawn rules run.
		if (mobCount <= quota) {
			// Cancel despawn
			ci.cancel();
		}
	}

	@Unique
	private int getPlayerQuota() {
		// Integer division means days 0-4 add nothing and day 23 adds 4. From day 100 the sum
		// reaches the cap of 30.
		int extra = Moons.day / DAYS_PER_EXTRA;
		return Math.min(BASE_QUOTA + extra, MAX_QUOTA);
	}

	@Unique
	private int countMobsAroundPlayer(Player player) {
		// The box spans 96 blocks horizontally but only 40 vertically, so it is not the sphere
		// used to pick the player. The calling mob is counted too if it lies inside.
		AABB area = new AABB(player.getX() - CHECK_RADIUS, player.getY() - 20, player.getZ() - CHECK_RADIUS,
				player.getX() + CHECK_RADIUS, player.getY() + 20, player.getZ() + CHECK_RADIUS);
		return level().getEntitiesOfClass(Mob.class, area,
				mob -> mob.isAlive() && mob.getType().getCategory() == MobCategory.MONSTER).size();
	}
}
