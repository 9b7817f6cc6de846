// Stand-in for Minecraft's Heightmap, not the real class.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE
    }
}
