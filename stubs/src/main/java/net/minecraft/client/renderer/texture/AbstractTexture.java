// Stand-in for Minecraft's AbstractTexture, not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record AbstractTexture(Identifier location, byte[] image) {
}
