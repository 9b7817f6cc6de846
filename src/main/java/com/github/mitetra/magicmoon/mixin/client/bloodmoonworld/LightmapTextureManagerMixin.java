/*
 * Tints world lighting on blood and magic moon nights by replacing the ambient colour that the
 * lightmap render reads.
 */
package com.github.mitetra.magicmoon.mixin.client.bloodmoonworld;

import com.github.mitetra.magicmoon.core.Moons;

import net.minecraft.client.renderer.Lightmap;
import net.minecraft.client.renderer.state.LightmapRenderState;

import org.joml.Vector3f;
import org.joml.Vector3fc;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Lightmap.class)
public abstract class LightmapTextureManagerMixin implements AutoCloseable {
    /**
     * With no ordinal, every read of the ambientColor field in render gets the value chosen here.
     */
    @Redirect(
            method = "render",
            at = @At(
                    value = "FIELD",
                    target = "Lnet/minecraft/client/renderer/state/LightmapRenderState;ambientColor:Lorg/joml/Vector3fc;"
            )
    )
    public Vector3fc update(LightmapRenderState instance) {
        // A fresh vector is made on each read. Otherwise the render state's own colour is
        // returned, which keeps vanilla lighting.
        if (Moons.isBloodMoon() && Moons.isNight()) {
            return new Vector3f(0.95F, 0.6F, 0.6F);
        } else if (Moons.isMagicMoon() && Moons.isNight()) {
            return new Vector3f(0.6F, 0.1F, 0.8F);
        } else {
            return instance.ambientColor;
        }
    }
}
