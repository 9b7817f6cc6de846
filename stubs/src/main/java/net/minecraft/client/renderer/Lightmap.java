// Stand-in for Minecraft's Lightmap, not the real class.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.state.LightmapRenderState;

import org.joml.Vector3fc;

public class Lightmap implements AutoCloseable {
    public Vector3fc render(LightmapRenderState renderState) {
        return renderState.ambientColor;
    }

    @Override
    public void close() {
    }
}
