// Stand-in for Minecraft's ServerLevelData, not the real class.
package net.minecraft.world.level.storage;

public interface ServerLevelData extends WritableLevelData {
}
