// Stand-in for Mojang's GpuBufferSlice, not the real class: holds what was written to it.
package com.mojang.blaze3d.buffers;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public record GpuBufferSlice(Matrix4f transform, Vector4f colorModulator) {
}
