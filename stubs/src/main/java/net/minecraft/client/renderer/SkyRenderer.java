// Stand-in for Minecraft's SkyRenderer, not the real class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.level.MoonPhase;

import org.joml.Vector4f;

public class SkyRenderer implements AutoCloseable {
    private final DynamicUniforms dynamicUniforms = new DynamicUniforms();

    public GpuBufferSlice renderMoon(MoonPhase moonPhase, float skyBrightness, PoseStack poseStack) {
        // Draws nothing and ignores moonPhase, so only skyBrightness reaches the color.
        return dynamicUniforms.writeTransform(poseStack.pose(), new Vector4f(1.0F, 1.0F, 1.0F, skyBrightness));
    }

    @Override
    public void close() {
    }
}
