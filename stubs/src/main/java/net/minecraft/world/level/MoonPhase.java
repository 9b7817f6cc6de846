// Stand-in for Minecraft's MoonPhase, not the real class.
package net.minecraft.world.level;

public enum MoonPhase {
    FULL_MOON
}
