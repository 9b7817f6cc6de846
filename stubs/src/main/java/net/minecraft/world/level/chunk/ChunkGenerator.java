// Stand-in for Minecraft's ChunkGenerator, not the real class.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
