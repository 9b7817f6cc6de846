/*
 * Pins the moon calendar in Moons: which day numbers are special moons, and the exact bounds of
 * the night window.
 */
package com.github.mitetra.magicmoon;

import static org.junit.jupiter.api.Assertions.*;

import com.github.mitetra.magicmoon.core.Moons;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class MoonsTest {
    /**
     * Day 33 wraps to 1 and day 40 to 8, so the cycle repeats every 32 days, and day 32 leaves
     * remainder 0, the magic moon.
     */
    @ParameterizedTest
    @CsvSource({"8,harvest", "16,blood", "24,blue", "32,magic", "33,none", "40,harvest"})
    void everyEighthDayIsASpecialMoon(int day, String moon) {
        Moons.day = day;
        assertEquals(moon.equals("harvest"), Moons.isHarvestMoon());
        assertEquals(moon.equals("blood"), Moons.isBloodMoon());
        assertEquals(moon.equals("blue"), Moons.isBlueMoon());
        assertEquals(moon.equals("magic"), Moons.isMagicMoon());
    }

    @ParameterizedTest
    @CsvSource({"0,false", "12000,false", "12001,true", "22999,true", "23000,false"})
    void nightLiesBetween12000And23000(long dayTime, boolean night) {
        Moons.day = 32;
        Moons.day_time = dayTime;
        assertEquals(night, Moons.isNight());
        assertEquals(night, Moons.isNightMagic());
    }
}
