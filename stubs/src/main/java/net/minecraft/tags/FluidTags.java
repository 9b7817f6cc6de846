// Stand-in for Minecraft's FluidTags, not the real class.
package net.minecraft.tags;

import net.minecraft.world.level.material.FluidState;

public final class FluidTags {
    /**
     * A TagKey in the game, a FluidState here.
     */
    public static final FluidState WATER = FluidState.WATER;
}
