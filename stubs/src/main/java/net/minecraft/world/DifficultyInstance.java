// Stand-in for Minecraft's DifficultyInstance, not the real class: the local difficulty stays at
// its lowest, so its special multiplier is 0.
package net.minecraft.world;

public class DifficultyInstance {
    public float getSpecialMultiplier() {
        return 0.0F;
    }
}
