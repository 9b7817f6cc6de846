/*
 * Checks the client rendering changes against the moon calendar. Each case sets the day and time
 * with Worlds.moon on a shared server, renders once, and compares the moon colour, the rain
 * texture or the ambient light with the values expected for that moon.
 */
package com.github.mitetra.magicmoon;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.Lightmap;
import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.client.renderer.WeatherEffectRenderer;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.state.LightmapRenderState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.MoonPhase;

import org.joml.Vector3f;
import org.joml.Vector4f;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ClientMixinsTest {
    private final MinecraftServer server = new MinecraftServer();

    /**
     * Rows are day, time of day and the expected red, green and blue. Day 16 is a blood moon, 32 a
     * magic moon, 8 a harvest moon and 24 a blue moon, while day 3 or the daytime value 6000
     * leaves the moon white.
     */
    @ParameterizedTest
    @CsvSource({"16,18000,1,0.1,0.1", "32,18000,1,0,1", "8,18000,1,1,0", "24,18000,0.3,0.7,1", "3,18000,1,1,1", "16,6000,1,1,1"})
    void moonColourFollowsTheMoonAtNight(int day, long time, float r, float g, float b) {
        Worlds.moon(server, day, time);
        // The 0.8 passed in must come back unchanged as alpha, so only the RGB channels are
        // tinted.
        Vector4f colour = new SkyRenderer().renderMoon(MoonPhase.FULL_MOON, 0.8F, new PoseStack()).colorModulator();
        assertEquals(new Vector4f(r, g, b, 0.8F), colour);
    }

    @ParameterizedTest
    @CsvSource({"16,6000,magicmoon:textures/environment/blood_rain.png", "32,18000,magicmoon:textures/environment/magic_rain.png",
            "3,6000,minecraft:textures/environment/rain.png"})
    void rainTextureFollowsTheMoonDay(int day, long time, String texture) {
        Worlds.moon(server, day, time);
        AbstractTexture rain = new WeatherEffectRenderer().render();
        assertEquals(texture, rain.location().toString());
        assertTrue(rain.image().length > 0);
    }

    @ParameterizedTest
    @CsvSource({"16,18000,0.95,0.6,0.6", "32,18000,0.6,0.1,0.8", "3,18000,0.2,0.3,0.4", "16,6000,0.2,0.3,0.4"})
    void ambientLightIsTintedOnBloodAndMagicMoonNights(int day, long time, float r, float g, float b) {
        Worlds.moon(server, day, time);
        LightmapRenderState state = new LightmapRenderState();
        // Starting colour; the rows for day 3, and for day 16 by day, expect exactly these values
        // back.
        state.ambientColor = new Vector3f(0.2F, 0.3F, 0.4F);
        assertEquals(new Vector3f(r, g, b), new Lightmap().render(state));
    }
}
