/*
 * Tints the moon on the client. It replaces the colour passed to the uniform write inside
 * renderMoon with one picked from the current moon state.
 */
package com.github.mitetra.magicmoon.mixin.client;

import com.github.mitetra.magicmoon.core.Moons;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.DynamicUniforms;
import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.world.level.MoonPhase;

import org.joml.Matrix4f;
import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(SkyRenderer.class)
public abstract class SkyRenderingMixin implements AutoCloseable {
    /**
     * require and allow of 1 make injection fail unless exactly one matching writeTransform call
     * exists in renderMoon. The trailing parameters are renderMoon's own arguments, captured after
     * the call's.
     */
    @Redirect(
            method = "renderMoon",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/DynamicUniforms;writeTransform(Lorg/joml/Matrix4f;Lorg/joml/Vector4f;)Lcom/mojang/blaze3d/buffers/GpuBufferSlice;"
            ),
            require = 1,
            allow = 1
    )
    private GpuBufferSlice redirectDynamicUniformsWrite(DynamicUniforms instance, Matrix4f modelView, Vector4f colorModulator, MoonPhase moonPhase, float skyBrightness, PoseStack poseStack) {
        // 夜晚按月亮类型修改月亮颜色
        Vector4f newColor;
        // Checks run in a fixed order, so if several moon states hold at once, blood wins over
        // magic, harvest and blue. Every tint uses skyBrightness as alpha so the moon still fades
        // with the sky.
        if (Moons.isBloodMoon() && Moons.isNight()) {
            newColor = new Vector4f(1.0f, 0.1f, 0.1f, skyBrightness);
        } else if (Moons.isMagicMoon() && Moons.isNight()) {
            newColor = new Vector4f(1.0f, 0.0f, 1.0f, skyBrightness);
        } else if (Moons.isHarvestMoon() && Moons.isNight()) {
            newColor = new Vector4f(1.0f, 1.0f, 0.0f, skyBrightness);
        } else if (Moons.isBlueMoon() && Moons.isNight()) {
            newColor = new Vector4f(0.3f, 0.7f, 1.0f, skyBrightness);
        } else {
            // Outside these nights the vanilla colour passes through unchanged.
            newColor = colorModulator;
        }
        return instance.writeTransform(modelView, newColor);
    }
}
