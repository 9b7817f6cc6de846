// Stand-in for Minecraft's InteractionHand, not the real class.
package net.minecraft.world;

public enum InteractionHand {
    /**
     * The game also has OFF_HAND.
     */
    MAIN_HAND
}
