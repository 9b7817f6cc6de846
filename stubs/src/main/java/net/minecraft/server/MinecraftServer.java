// Stand-in for Minecraft's MinecraftServer, not the real class.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.saveddata.WeatherData;
import net.minecraft.world.timeline.Timeline;
import net.minecraft.world.timeline.Timelines;

public class MinecraftServer {
    private final ServerClockManager clockManager = new ServerClockManager();
    private final WeatherData weatherData = new WeatherData();
    /**
     * Holds only the overworld day timeline, so a lookup of any other key comes back empty.
     */
    private final RegistryAccess registryAccess = new RegistryAccess(Map.of(Timelines.OVERWORLD_DAY,
            new Holder<>(new Timeline(WorldClock.OVERWORLD, 24000), "minecraft:overworld_day")));
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Commands commands = new Commands();

    public MinecraftServer() {
        clockManager.setTotalTicks(WorldClock.OVERWORLD, 0);
        createLevel(Level.OVERWORLD, new DimensionType(true));
    }

    public ServerLevel createLevel(ResourceKey<Level> dimension, DimensionType type) {
        ServerLevel level = new ServerLevel(this, dimension, type);
        levels.put(dimension, level);
        return level;
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public ServerClockManager clockManager() {
        return clockManager;
    }

    public WeatherData getWeatherData() {
        return weatherData;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public Commands getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, 4, System.out::println);
    }

    public void tickServer() {
        // Only the clock, the levels and the end-of-tick event run here, while Minecraft's tick
        // also saves and handles the network.
        clockManager.tick();
        levels.values().forEach(ServerLevel::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
