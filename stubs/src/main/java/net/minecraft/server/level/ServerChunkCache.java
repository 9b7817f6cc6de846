// Stand-in for Minecraft's ServerChunkCache, not the real class: spawns within 8 chunks of players.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache {
    private final ServerLevel level;

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    /**
     * Only runs natural spawning, while Minecraft's chunk cache also loads, saves and ticks
     * chunks.
     */
    public void tick() {
        Set<ChunkPos> chunks = new LinkedHashSet<>();
        for (Player player : level.players()) {
            ChunkPos center = new ChunkPos(player.blockPosition());
            for (int dx = -8; dx <= 8; dx++) {
                for (int dz = -8; dz <= 8; dz++) chunks.add(new ChunkPos(center.x() + dx, center.z() + dz));
            }
        }
        if (chunks.isEmpty()) return;
        NaturalSpawner.SpawnState state = NaturalSpawner.createState(chunks.size(), level.getAllEntities());
        chunks.forEach(pos -> NaturalSpawner.spawnForChunk(level, new LevelChunk(level, pos), state));
    }
}
