// Stand-in for Minecraft's WorldGenLevel, not the real class.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
