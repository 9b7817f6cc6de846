// Stand-in for Minecraft's WeatherEffectRenderer, not the real class.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.resources.Identifier;

public class WeatherEffectRenderer {
    private static final Identifier RAIN_LOCATION = Identifier.withDefaultNamespace("textures/environment/rain.png");

    public AbstractTexture render() {
        // Only looks up the rain texture and draws nothing.
        return Minecraft.getInstance().getTextureManager().getTexture(RAIN_LOCATION);
    }
}
