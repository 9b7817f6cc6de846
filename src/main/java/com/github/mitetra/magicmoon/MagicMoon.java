/*
 * Fabric entry point that creates and loads the shared static Config, then registers the
 * sleep-blocking and monster-spawning handlers.
 */
package com.github.mitetra.magicmoon;

import com.github.mitetra.magicmoon.config.Config;
import com.github.mitetra.magicmoon.core.DisableSleep;
import com.github.mitetra.magicmoon.core.ModMobSpawnEvents;
import com.mojang.logging.LogUtils;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;

public class MagicMoon implements ModInitializer {
    public static final String MOD_ID = "magicmoon";
    public static final Logger LOGGER = LogUtils.getLogger();
    public static Config config;

    @Override
    public void onInitialize() {
        // The config is created and loaded before either handler is registered.
        config = new Config();
        config.load();
        DisableSleep.init();
        ModMobSpawnEvents.register();
    }

}
