// Stand-in for Minecraft's DifficultyInstance, not the real class: always the lowest.
package net.minecraft.world;

public class DifficultyInstance {
    public float getSpecialMultiplier() {
        return 0.0F;
    }
}
