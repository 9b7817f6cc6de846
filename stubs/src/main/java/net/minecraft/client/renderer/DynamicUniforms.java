// Stand-in for Minecraft's DynamicUniforms, not the real class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class DynamicUniforms {
    /**
     * modelView is ignored here, while Minecraft writes both into a GPU uniform buffer.
     */
    public GpuBufferSlice writeTransform(Matrix4f modelView, Vector4f colorModulator) {
        return new GpuBufferSlice(new Vector4f(colorModulator));
    }
}
