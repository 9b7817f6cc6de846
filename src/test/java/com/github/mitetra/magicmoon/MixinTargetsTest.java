/*
 * Forces each listed game class to load and initialise, so that a mixin which cannot apply shows
 * up as an exception. It then checks that the main entrypoint has set MagicMoon.config.
 */
package com.github.mitetra.magicmoon;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Loading a target class applies its mixins; a mixin that does not apply fails the load. */
class MixinTargetsTest {
    /**
     * Names are relative to net.minecraft and use $ for nested classes, as Class.forName expects.
     */
    @ParameterizedTest
    @ValueSource(strings = {"server.commands.TimeCommand", "world.level.block.state.BlockBehaviour",
            "world.level.block.state.BlockBehaviour$BlockStateBase", "client.renderer.SkyRenderer",
            "client.renderer.WeatherEffectRenderer", "client.renderer.Lightmap", "world.entity.monster.zombie.Drowned",
            "world.entity.animal.fish.AbstractFish", "world.entity.Mob", "world.entity.monster.Monster",
            "world.entity.animal.squid.Squid", "world.entity.monster.zombie.Zombie", "world.entity.monster.zombie.ZombifiedPiglin",
            "world.entity.MobCategory", "world.level.NaturalSpawner", "world.level.NaturalSpawner$SpawnState",
            "world.level.biome.MobSpawnSettings$SpawnerData", "server.level.ServerLevel"})
    void mixinTargetLoads(String name) {
        // The true argument runs static initialisation, and loading goes through the test class's
        // own class loader.
        assertDoesNotThrow(() -> Class.forName("net.minecraft." + name, true, getClass().getClassLoader()));
        assertNotNull(MagicMoon.config, "the main entrypoint ran at start");
    }
}
