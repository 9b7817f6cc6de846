// Stand-in for Mojang's GpuBufferSlice, not the real class.
package com.mojang.blaze3d.buffers;

import org.joml.Vector4f;

public record GpuBufferSlice(Vector4f colorModulator) {
}
