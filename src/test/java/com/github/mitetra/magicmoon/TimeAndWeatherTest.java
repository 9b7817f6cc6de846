/*
 * Checks the time commands the mod adds and how the moon clock and weather follow the overworld
 * clock. setDayNight, setDay and setDaySleeping move the clock, which Moons then reads; ticking
 * another dimension leaves Moons unchanged; and the commands need gamemaster permission and a
 * numeric day. Special moons bring a storm by day and clear skies by night, and levels without
 * skylight leave the weather alone.
 */
package com.github.mitetra.magicmoon;

import static org.junit.jupiter.api.Assertions.*;

import com.github.mitetra.magicmoon.api.MagicMoonAPI;
import com.github.mitetra.magicmoon.core.Moons;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.saveddata.WeatherData;

import org.junit.jupiter.api.Test;

class TimeAndWeatherTest {
    private final MinecraftServer server = new MinecraftServer();
    private final List<String> output = new ArrayList<>();

    TimeAndWeatherTest() {
        Worlds.player(server.overworld(), 0.5, 64, 0.5);
    }

    private void run(int permission, String command, int ticks) {
        // Runs the command, if there is one, from a source with the given permission level,
        // collecting its feedback in output, then ticks the whole server.
        if (command != null) server.getCommands().performPrefixedCommand(new CommandSourceStack(server, permission, output::add), command);
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    private long clock() {
        return server.clockManager().getTotalTicks(WorldClock.OVERWORLD);
    }

    @Test
    void setDayNightMovesTheMoonClock() {
        run(4, "time setDayNight 16", 1);
        // 371940 is 15 full days of 24000 plus 11940, so after one tick the moon clock reads day
        // 16 at day time 11941, just short of night.
        assertEquals(List.of("commands.time.set.absolute [minecraft:overworld, 371940]"), output);
        assertEquals(16, MagicMoonAPI.getDay());
        assertEquals(11941, MagicMoonAPI.getDayTime());
        assertTrue(MagicMoonAPI.isBloodMoon() && MagicMoonAPI.isSpecialMoon());
        assertFalse(MagicMoonAPI.isNight());
        // Sixty more ticks bring day time to 12001, the first value isNight accepts.
        run(4, null, 60);
        assertTrue(MagicMoonAPI.isNight());
        run(4, "time setDay 3", 0);
        // setDay 3 moves to the start of day 3: two full days of 24000 make 48000.
        assertEquals(48000, clock());
        run(4, "time setDaySleeping 2", 0);
        // 38900 is 24000 plus 14900, so setDaySleeping lands inside day 2 at night rather than at
        // its start.
        assertEquals(38900, clock());
    }

    @Test
    void otherLevelsLeaveTheMoonClockAlone() {
        ServerLevel nether = server.createLevel(Level.NETHER, new DimensionType(false));
        Worlds.player(nether, 0.5, 64, 0.5);
        run(4, "time setDay 5", 0);
        // Ticking the nether must not write its own clock into Moons, so this hand-set value
        // survives.
        Moons.day = 9;
        nether.tick();
        assertEquals(9, Moons.day);
    }

    @Test
    void commandsAreRefusedBelowGamemasterOrWithoutADay() {
        // Permission 0, a missing day and a non-number each give one line of feedback and leave
        // the clock at 0.
        run(0, "time setDay 3", 0);
        run(4, "time setDay", 0);
        run(4, "time setDay soon", 0);
        assertEquals(3, output.size());
        assertEquals(0, clock());
    }

    @Test
    void specialMoonsBringAStormByDayAndClearSkiesAtNight() {
        WeatherData weather = server.getWeatherData();
        // On blood moon day 16 by day, after two ticks it rains and thunders, with 6000 ticks left
        // on each.
        run(4, "time setDay 16", 2);
        assertTrue(weather.isRaining() && weather.isThundering());
        assertEquals(6000, weather.getRainTime());
        assertEquals(6000, weather.getThunderTime());
        // Blue moon day 24 at the sleeping time is night, so the skies must be clear.
        run(4, "time setDaySleeping 24", 2);
        assertFalse(weather.isRaining() || weather.isThundering());
        // On ordinary day 3 at night, rain set by hand lasts through two ticks, so only special
        // moons clear the sky.
        run(4, "time setDaySleeping 3", 1);
        weather.setRaining(true);
        run(4, null, 2);
        assertTrue(weather.isRaining());
    }

    @Test
    void levelsWithoutSkylightLeaveTheWeatherAlone() {
        ServerLevel nether = server.createLevel(Level.NETHER, new DimensionType(false));
        // Day 16 at time 100 is a blood moon day, but ticking only the nether must not start a
        // storm.
        Worlds.moon(server, 16, 100);
        nether.tick();
        assertFalse(server.getWeatherData().isRaining());
    }
}
