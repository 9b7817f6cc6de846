// Stand-in for Minecraft's ServerEntityGetter, not the real class.
package net.minecraft.server.level;

public interface ServerEntityGetter {
}
