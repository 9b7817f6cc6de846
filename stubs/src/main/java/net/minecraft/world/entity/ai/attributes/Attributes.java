// Stand-in for Minecraft's Attributes, not the real class.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    MAX_HEALTH
}
