// Stand-in for Minecraft's LevelChunk, not the real class.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * getHeight ignores the heightmap type and asks the level, unlike Minecraft's chunk heightmaps.
 */
public class LevelChunk {
    private final Level level;
    private final ChunkPos pos;

    public LevelChunk(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public ChunkPos getPos() {
        return pos;
    }

    public int getHeight(Heightmap.Types type, int x, int z) {
        return level.getHeight(x, z);
    }
}
