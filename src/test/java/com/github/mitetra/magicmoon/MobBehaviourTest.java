/*
 * Checks the mod's changes to mob behaviour on a test server. These are buffs and targeting on
 * blood and magic moon nights, monster despawning tied to a per-player quota, drowned riding
 * zombie nautiluses, zombies that float, aggressive squids and sturdier fish. Each test builds a
 * small scene with the Worlds helpers. It then advances the scene either with a level tick or with
 * the mob's own tick, and the timings in the assertions count those ticks.
 */
package com.github.mitetra.magicmoon;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.fish.AbstractFish;
import net.minecraft.world.entity.animal.nautilus.ZombieNautilus;
import net.minecraft.world.entity.animal.squid.Squid;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.Boat;

import org.junit.jupiter.api.Test;

class MobBehaviourTest {
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();

    /**
     * Ticks this mob alone, without the level, so the counts below are in this mob's ticks.
     */
    private static void tick(Mob mob, int ticks) {
        for (int i = 0; i < ticks; i++) mob.tick();
    }

    @Test
    void bloodAndMagicMoonNightsBuffMobsAndSetThemOnPlayers() {
        Player player = Worlds.player(level, 0.5, 64, 0.5);
        // Day 3 is an ordinary night and serves as the control for the two moon days.
        for (int day : new int[] {16, 32, 3}) {
            Worlds.moon(server, day, 18000);
            // The zombie and the enderman stand 30 blocks from the player on different axes.
            Mob zombie = Worlds.spawn(EntityTypes.ZOMBIE, level, 30.5, 64, 0.5);
            Mob enderman = Worlds.spawn(EntityTypes.ENDERMAN, level, 0.5, 64, 30.5);
            Mob busy = Worlds.spawn(EntityTypes.SKELETON, level, 0.5, 64, -30.5);
            // The other player is 50 blocks from the skeleton, while the main player is about 31
            // away. Keeping this target shows that a mob which already has one is not moved onto a
            // nearer player.
            Player other = Worlds.player(level, 0.5, 64, -80.5);
            busy.setTarget(other);
            level.tick();
            boolean moonNight = day != 3;
            // On moon nights the zombie must hold Strength at amplifier 2 for 2400 ticks; for the
            // enderman only the presence of the effect is checked.
            assertEquals(moonNight ? new MobEffectInstance(MobEffects.STRENGTH, 2400, 2) : null, zombie.getEffect(MobEffects.STRENGTH));
            assertEquals(moonNight, enderman.hasEffect(MobEffects.STRENGTH));
            assertEquals(moonNight ? player : null, zombie.getTarget());
            // Both get Strength, but only the zombie is set on the player.
            assertNull(enderman.getTarget());
            assertSame(other, busy.getTarget());
            // Removes the extra player so the next day starts with only the main one.
            other.discard();
        }
    }

    @Test
    void monstersStayWhileThePlayerIsWithinQuota() {
        Worlds.player(level, 0.5, 64, 0.5);
        Worlds.moon(server, 1, 18000);
        Mob far = Worlds.spawn(EntityTypes.ZOMBIE, level, 40.5, 64, 0.5);
        // At 40 blocks, with no other monsters near the player, the quota is not yet full, so the
        // zombie must stay.
        far.checkDespawn();
        assertFalse(far.isRemoved());
        // Peaceful difficulty must still remove even a nearby monster; the quota does not override
        // it.
        level.setDifficulty(Difficulty.PEACEFUL);
        Mob near = Worlds.spawn(EntityTypes.ZOMBIE, level, 5.5, 64, 0.5);
        near.checkDespawn();
        assertTrue(near.isRemoved());
        level.setDifficulty(Difficulty.NORMAL);
        // Ten more zombies near the player fill the quota, and after that the far zombie is no
        // longer kept.
        for (int i = 0; i < 10; i++) Worlds.spawn(EntityTypes.ZOMBIE, level, 5.5 + i, 64, 5.5);
        far.checkDespawn();
        assertTrue(far.isRemoved());
    }

    @Test
    void naturalDrownedRideAZombieNautilusHalfTheTime() {
        int mounted = 0;
        // With a one-in-two chance, 400 natural spawns should give about 200 mounts; the 150 to
        // 250 window allows for chance.
        for (int i = 0; i < 400; i++) {
            Mob drowned = EntityTypes.DROWNED.create(level, null, level.getSharedSpawnPos(), EntitySpawnReason.NATURAL, false, false);
            if (drowned.isPassenger()) {
                mounted++;
                assertInstanceOf(ZombieNautilus.class, drowned.getVehicle());
                // The nautilus must actually be present in the level around the drowned, not only
                // attached as its vehicle.
                assertTrue(level.getEntitiesOfClass(ZombieNautilus.class, drowned.getBoundingBox()).contains(drowned.getVehicle()));
            }
        }
        assertTrue(mounted > 150 && mounted < 250, "mounted " + mounted);
        // A drowned that already rides a boat must keep the boat through 50 natural finalizeSpawn
        // calls.
        Mob rider = EntityTypes.DROWNED.create(level, EntitySpawnReason.JOCKEY);
        rider.startRiding(EntityTypes.OAK_BOAT.create(level, EntitySpawnReason.NATURAL), false, false);
        for (int i = 0; i < 50; i++) rider.finalizeSpawn(level, null, EntitySpawnReason.NATURAL, null);
        assertInstanceOf(Boat.class, rider.getVehicle());
    }

    @Test
    void zombiesAndPiglinsFloatButDrownedSink() {
        Worlds.pool(level);
        Worlds.moon(server, 3, 6000);
        // The zombie and the piglin start at y 55 in the pool and must rise above 55.5 within 20
        // of their own ticks, while the drowned stays at exactly 55.
        Mob zombie = Worlds.spawn(EntityTypes.ZOMBIE, level, 0.5, 55, 0.5);
        Mob piglin = Worlds.spawn(EntityTypes.ZOMBIFIED_PIGLIN, level, 2.5, 55, 0.5);
        Mob drowned = Worlds.spawn(EntityTypes.DROWNED, level, 4.5, 55, 0.5);
        for (Mob mob : new Mob[] {zombie, piglin, drowned}) tick(mob, 20);
        assertTrue(zombie.getY() > 55.5 && piglin.getY() > 55.5);
        assertEquals(55, drowned.getY());
    }

    @Test
    void squidsAttackPlayersInWater() {
        Worlds.pool(level);
        Worlds.moon(server, 3, 6000);
        // The squid and the player are 5 blocks apart in water at y 58.
        Squid squid = Worlds.spawn(EntityTypes.SQUID, level, 0.5, 58, 0.5);
        Player player = Worlds.player(level, 5.5, 58, 0.5);
        tick(squid, 1);
        assertSame(player, squid.getTarget());
        // After a single tick the squid has taken the player as its target and closed to under 5
        // blocks.
        assertTrue(squid.distanceTo(player) < 5);
        tick(squid, 10);
        // One hit of 2 takes the player from 20 to 18 health, and it adds poison and slowness for
        // 100 ticks, nausea at amplifier 4 for 200 ticks, and one ink squirt.
        assertEquals(18, player.getHealth());
        assertEquals(new MobEffectInstance(MobEffects.POISON, 100, 0), player.getEffect(MobEffects.POISON));
        assertEquals(new MobEffectInstance(MobEffects.SLOWNESS, 100, 0), player.getEffect(MobEffects.SLOWNESS));
        assertEquals(new MobEffectInstance(MobEffects.NAUSEA, 200, 4), player.getEffect(MobEffects.NAUSEA));
        assertEquals(1, squid.getInkSquirts());
        // The next 80 ticks bring no damage, and the second hit lands within the 20 ticks after
        // that, taking health to 16.
        tick(squid, 80);
        assertEquals(18, player.getHealth());
        tick(squid, 20);
        assertEquals(16, player.getHealth());
    }

    @Test
    void squidsHitBoatsWithNoPlayerNearAndNothingOutOfWater() {
        Worlds.pool(level);
        // No player is near this squid, so it turns on the boat 4 blocks away.
        Squid squid = Worlds.spawn(EntityTypes.SQUID, level, 0.5, 58, 0.5);
        Boat boat = Worlds.spawn(EntityTypes.OAK_BOAT, level, 4.5, 58, 0.5);
        // The first hit, worth 6 boat damage, lands between squid ticks 56 and 100, and a second
        // one lands by tick 300.
        tick(squid, 55);
        assertEquals(0, boat.getDamage());
        tick(squid, 45);
        assertEquals(6, boat.getDamage());
        tick(squid, 200);
        assertEquals(12, boat.getDamage());
        // This squid is on land at y 64; with a player one block away it must neither hurt them
        // nor move in 20 ticks.
        Squid stranded = Worlds.spawn(EntityTypes.SQUID, level, 30.5, 64, 0.5);
        Player player = Worlds.player(level, 31.5, 64, 0.5);
        tick(stranded, 20);
        assertEquals(20, player.getHealth());
        assertEquals(30.5, stranded.getX());
    }

    @Test
    void fishAreSturdier() {
        // The base fish attributes must give a maximum health of 16.
        assertEquals(16.0, AbstractFish.createAttributes().build().getValue(Attributes.MAX_HEALTH));
    }
}
