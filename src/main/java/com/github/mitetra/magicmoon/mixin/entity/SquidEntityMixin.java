/*
 * Turns squid into attackers of nearby players and boats. A player-targeting goal supplies the
 * squid's target; SquidAttackGoal chases that target or, if none is in range, the first boat found
 * nearby. While active it steers by writing the squid's shadowed movementVector and speed each
 * tick, counts down separate cooldowns, and strikes whatever is within HIT_RANGE. The goal only
 * runs while the squid is in water.
 */
package com.github.mitetra.magicmoon.mixin.entity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.squid.Squid;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Squid.class)
public abstract class SquidEntityMixin extends PathfinderMob {

	protected SquidEntityMixin(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	/**
	 * These shadowed members are reached from the static goal by casting the squid to this mixin
	 * type, which works because the mixin is merged into Squid.
	 */
	@Shadow
	private Vec3 movementVector;
	@Shadow
	private float speed;
	@Shadow
	protected abstract void spawnInk();

	@Inject(at = @At("TAIL"), method = "registerGoals")
	protected void registerGoals(CallbackInfo ci) {
		// 以玩家为攻击目标
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
		// 自定义攻击行为
		this.goalSelector.addGoal(2, new SquidAttackGoal((Squid)(Object)this));
	}

	// 自定义AI目标类
	static class SquidAttackGoal extends Goal {
		private final Squid squid;
		/**
		 * At most one of targetPlayer and targetBoat is set, since each selection clears the
		 * other, and tick relies on one of them being non-null.
		 */
		private LivingEntity targetPlayer;
		private Boat targetBoat;
		private int playerAttackCooldown = 0;
		private int boatAttackCooldown = 0;

		// 配置参数
		private static final double SEARCH_RANGE = 6.0;
		private static final double HIT_RANGE = 1.8;
		/**
		 * Intervals are in ticks: 100 means five seconds between player hits, 200 means ten
		 * between boat hits, and the first boat hit waits 60 (three seconds).
		 */
		private static final int PLAYER_ATTACK_INTERVAL = 100;
		private static final int BOAT_ATTACK_INTERVAL = 200;
		private static final int BOAT_INITIAL_DELAY = 60;
		private static final float PLAYER_DAMAGE = 2.0f;
		private static final float BOAT_DAMAGE = 6.0f;
		private static final int POISON_DURATION = 100;
		private static final int SLOWNESS_DURATION = 100;
		private static final int NAUSEA_DURATION = 200;
		private static final int NAUSEA_AMPLIFIER = 4;

		public SquidAttackGoal(Squid squid) {
			this.squid = squid;
			this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean canUse() {
			if (!this.squid.isInWater())
				return false;
			LivingEntity player = this.squid.getTarget();
			// Any living target from the target selector counts here, not only a player, as long
			// as it is within 6 blocks.
			if (player != null && player.isAlive() && this.squid.distanceTo(player) <= SEARCH_RANGE) {
				this.targetPlayer = player;
				this.targetBoat = null;
				return true;
			}
			// The inflated box reaches 6 blocks past each face, so a boat near a corner can be
			// farther than 6 away; the first boat listed is chosen.
			List<Boat> boats = this.squid.level().getEntitiesOfClass(Boat.class,
					this.squid.getBoundingBox().inflate(SEARCH_RANGE));
			if (!boats.isEmpty()) {
				this.targetBoat = boats.get(0);
				this.targetPlayer = null;
				return true;
			}
			return false;
		}

		@Override
		public boolean canContinueToUse() {
			if (!this.squid.isInWater())
				return false;
			if (this.targetPlayer != null) {
				// Allows 4 extra blocks before giving up, so a target drifting just past 6 does
				// not make the goal switch on and off.
				return this.targetPlayer.isAlive() && this.squid.distanceTo(this.targetPlayer) <= SEARCH_RANGE + 4.0;
			}
			if (this.targetBoat != null) {
				return this.targetBoat.isAlive() && this.squid.distanceTo(this.targetBoat) <= SEARCH_RANGE + 4.0;
			}
			return false;
		}

		@Override
		public void start() {
			this.playerAttackCooldown = 0;
			// A player can be hit on the first tick in range, while a boat must wait
			// BOAT_INITIAL_DELAY first.
			this.boatAttackCooldown = this.targetBoat != null ? BOAT_INITIAL_DELAY : 0;
		}

		@Override
		public void stop() {
			this.targetPlayer = null;
			this.targetBoat = null;
		}

		@Override
		public void tick() {
			// 追踪目标
			Vec3 targetPos = (this.targetPlayer != null) ? this.targetPlayer.position() : this.targetBoat.position();
			Vec3 dir = targetPos.subtract(this.squid.position()).normalize();
			((SquidEntityMixin)(Object)this.squid).movementVector = dir.scale(0.6D);
			((SquidEntityMixin)(Object)this.squid).speed = 1.5f;
			if (this.targetPlayer != null) {
				this.squid.lookAt(this.targetPlayer, 30.0F, 30.0F);
			} else {
				this.squid.lookAt(this.targetBoat, 30.0F, 30.0F);
			}
			// 冷却时间减少
			if (this.playerAttackCooldown > 0)
				this.playerAttackCooldown--;
			if (this.boatAttackCooldown > 0)
				this.boatAttackCooldown--;
			// 攻击逻辑
			double dist = (this.targetPlayer != null) ? this.squid.distanceTo(this.targetPlayer)
					: this.squid.distanceTo(this.targetBoat);
			if (dist <= HIT_RANGE) {
				if (this.targetPlayer != null && this.playerAttackCooldown <= 0) {
					this.targetPlayer.hurt(this.squid.damageSources().mobAttack(this.squid), PLAYER_DAMAGE);
					this.targetPlayer.addEffect(new MobEffectInstance(MobEffects.POISON, POISON_DURATION, 0));
					this.targetPlayer.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLOWNESS_DURATION, 0));
					this.targetPlayer.addEffect(new MobEffectInstance(MobEffects.NAUSEA, NAUSEA_DURATION, NAUSEA_AMPLIFIER));
					((SquidEntityMixin)(Object)this.squid).spawnInk();
					this.playerAttackCooldown = PLAYER_ATTACK_INTERVAL;
				} else if (this.targetBoat != null && this.boatAttackCooldown <= 0) {
					this.targetBoat.hurt(this.squid.damageSources().mobAttack(this.squid), BOAT_DAMAGE);
					this.boatAttackCooldown = BOAT_ATTACK_INTERVAL;
				}
			}
		}
	}
}
