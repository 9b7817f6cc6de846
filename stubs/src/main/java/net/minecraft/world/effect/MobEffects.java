// Stand-in for Minecraft's MobEffects, not the real class.
package net.minecraft.world.effect;

public enum MobEffects {
    /**
     * The game defines many more effects.
     */
    STRENGTH, POISON, SLOWNESS, NAUSEA
}
