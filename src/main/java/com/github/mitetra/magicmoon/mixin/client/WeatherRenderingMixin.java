/*
 * Swaps the rain texture on the client for a moon-specific one whenever Moons reports a blood or
 * magic moon.
 */
package com.github.mitetra.magicmoon.mixin.client;

import com.github.mitetra.magicmoon.core.Moons;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.WeatherEffectRenderer;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(WeatherEffectRenderer.class)
public abstract class WeatherRenderingMixin {
    /**
     * Shadowed vanilla rain texture id, used as the fallback when neither special moon applies.
     */
    @Shadow private static final Identifier RAIN_LOCATION = Identifier.withDefaultNamespace("textures/environment/rain.png");
    /**
     * These ids point into this mod's namespace, so the textures must exist at these paths in its
     * resources.
     */
    @Unique private static final Identifier BLOOD_RAIN = Identifier.parse("magicmoon:textures/environment/blood_rain.png");
    @Unique private static final Identifier MAGIC_RAIN = Identifier.parse("magicmoon:textures/environment/magic_rain.png");

    /**
     * ordinal 0 redirects only the first getTexture call in render, and later calls are left
     * alone.
     */
    @Redirect(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/texture/TextureManager;getTexture(Lnet/minecraft/resources/Identifier;)Lnet/minecraft/client/renderer/texture/AbstractTexture;",
                    ordinal = 0
            )
    )
    public AbstractTexture renderWeatherRain(TextureManager instance, Identifier location) {
        // The lookup uses the client's texture manager rather than the redirected instance, and
        // the incoming location is replaced, so the result depends only on the moon state.
        TextureManager textureManager = Minecraft.getInstance().getTextureManager();
        // Unlike the sky and lightmap tints, these checks do not require night, so the rain
        // texture stays changed whenever Moons reports that moon.
        if (Moons.isBloodMoon())
            return textureManager.getTexture(BLOOD_RAIN);
        else if (Moons.isMagicMoon())
            return textureManager.getTexture(MAGIC_RAIN);
        return textureManager.getTexture(RAIN_LOCATION);
    }
}
