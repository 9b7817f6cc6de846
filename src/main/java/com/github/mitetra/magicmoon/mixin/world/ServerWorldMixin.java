/*
 * Ties weather and a shared moon state to the overworld day timeline by injecting into
 * ServerLevel. After each non-passenger entity tick in the overworld, it writes the tick within
 * the current day and a 1-based day number into static fields on Moons. After each weather-cycle
 * advance in a sky-lit dimension, it reads the most recently written tick to force storms or clear
 * skies during special moons.
 */
package com.github.mitetra.magicmoon.mixin.world;

import com.github.mitetra.magicmoon.core.Moons;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerEntityGetter;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.saveddata.WeatherData;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.timeline.Timeline;
import net.minecraft.world.timeline.Timelines;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerLevel.class)
public abstract class ServerWorldMixin extends Level implements WorldGenLevel,
        ServerEntityGetter {

    @Shadow
    @Final
    @Mutable
    private MinecraftServer server;

    @Shadow
    @Final
    @Mutable
    private ServerLevelData serverLevelData;

    @Shadow
    @Final
    @Mutable
    private ServerChunkCache chunkSource;

    /**
     * Java requires this because the mixin extends Level; it only forwards its arguments to the
     * superclass constructor.
     */
    protected ServerWorldMixin(
            WritableLevelData levelData,
            ResourceKey<Level> dimension,
            RegistryAccess registryAccess,
            Holder<DimensionType> dimensionTypeRegistration,
            boolean isClientSide,
            boolean isDebug,
            long biomeZoomSeed,
            int maxChainedNeighborUpdates) {
        super(
                levelData,
                dimension,
                registryAccess,
                dimensionTypeRegistration,
                isClientSide,
                isDebug,
                biomeZoomSeed,
                maxChainedNeighborUpdates);
    }

    /**
     * Runs at the end of advanceWeatherCycle, so whatever it sets replaces the weather values the
     * method just computed for this tick.
     */
    @Inject(at = @At("TAIL"), method = "advanceWeatherCycle")
    private void onAdvanceWeatherCycle(CallbackInfo info) {

        // Skip dimensions without sky light
        if (!this.dimensionType().hasSkyLight()) {
            return;
        }

        if (Moons.isBloodMoon()
                || Moons.isHarvestMoon()
                || Moons.isBlueMoon()
                || Moons.isMagicMoon()) {
            long timeDayMoon = Moons.day_time;
            // Blood and magic moons force a thunderstorm from tick 0 to tick 12000 inclusive; for
            // example, tick 6000 gets rain and thunder with 6000-tick timers. The clear-weather
            // timer is zeroed, and all of this is reapplied on every cycle while the condition
            // holds.
            if ((Moons.isBloodMoon() || Moons.isMagicMoon())
                    && timeDayMoon >= 0 && timeDayMoon <= 12000) {
                WeatherData weatherData = this.getServer().getWeatherData();
                weatherData.setClearWeatherTime(0);
                weatherData.setThundering(true);
                weatherData.setRaining(true);
                weatherData.setThunderTime(6000);
                weatherData.setRainTime(6000);
            }
            // Any of the four moons clears rain and thunder from tick 12001 to 22999, so tick
            // 18000 is clear. From tick 23000 on, neither branch runs and the weather computed
            // earlier stays.
            if (timeDayMoon > 12000 && timeDayMoon < 23000) {
                WeatherData weatherData = this.getServer().getWeatherData();
                weatherData.setThundering(false);
                weatherData.setRaining(false);
            }
        }
    }

    @Inject(at = @At("TAIL"), method = "tickNonPassenger")
    public void tickEntity(Entity entity, CallbackInfo ci) {

        // Only overworld ticks update the shared clock, so moon timing follows the overworld day
        // in every dimension.
        if (this.dimension() != Level.OVERWORLD) {
            return;
        }

        // Both values fall back to 0 if the registry has no OVERWORLD_DAY timeline.
        long currentDay = this.registryAccess().get(Timelines.OVERWORLD_DAY)
                .map(timeline -> timeline.value().getPeriodCount(clockManager()))
                .orElse(0);
        Moons.day_time = this.registryAccess()
                .get(Timelines.OVERWORLD_DAY)
                .map(timeline -> timeline.value().getCurrentTicks(clockManager()))
                .orElse(0L);

        // Day numbers start at 1, so a period count of 0 gives day 1.
        Moons.day = (int) currentDay + 1;
    }
}
