// Stand-in for Minecraft's LightmapRenderState, not the real class.
package net.minecraft.client.renderer.state;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public class LightmapRenderState {
    public Vector3fc ambientColor = new Vector3f(1.0F, 1.0F, 1.0F);
}
