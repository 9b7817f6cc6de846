// Stand-in for Minecraft's FluidState, not the real class.
package net.minecraft.world.level.material;

public enum FluidState {
    EMPTY, WATER;

    public boolean is(FluidState tag) {
        return this == tag;
    }
}
