// Stand-in for Minecraft's TextureManager, not the real class.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import net.minecraft.resources.Identifier;

public class TextureManager {
    public AbstractTexture getTexture(Identifier location) {
        String path = "assets/" + location.namespace() + "/" + location.path();
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
            // Throws on a missing file, while Minecraft substitutes its missing texture.
            if (in == null) throw new IllegalStateException("Missing texture " + location);
            return new AbstractTexture(location, in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
