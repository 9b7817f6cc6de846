// Stand-in for Minecraft's StructureManager, not the real class.
package net.minecraft.world.level;

public class StructureManager {
}
