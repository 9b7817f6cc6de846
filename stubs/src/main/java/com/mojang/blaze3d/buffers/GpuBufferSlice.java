// Stand-in for Mojang's GpuBufferSlice, not the real class: holds the colour written to it.
package com.mojang.blaze3d.buffers;

import org.joml.Vector4f;

public record GpuBufferSlice(Vector4f colorModulator) {
}
