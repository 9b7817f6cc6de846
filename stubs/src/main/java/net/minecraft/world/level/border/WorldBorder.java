// Stand-in for Minecraft's WorldBorder, not the real class.
package net.minecraft.world.level.border;

public class WorldBorder {
    /**
     * The border is fixed and never moves or shrinks, unlike Minecraft.
     */
    private static final double SIZE = 29999984;

    public double getMinX() {
        return -SIZE;
    }

    public double getMaxX() {
        return SIZE;
    }

    public double getMinZ() {
        return -SIZE;
    }

    public double getMaxZ() {
        return SIZE;
    }
}
