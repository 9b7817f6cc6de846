// Stand-in for Minecraft's MobCategory, not the real class.
package net.minecraft.world.entity;

import net.minecraft.util.StringRepresentable;

/**
 * Four categories only; Minecraft's enum has more, such as AMBIENT.
 */
public enum MobCategory implements StringRepresentable {
    MONSTER("monster", 70),
    CREATURE("creature", 10),
    WATER_CREATURE("water_creature", 5),
    MISC("misc", -1);

    private final String name;
    private final int max;

    MobCategory(String name, int max) {
        this.name = name;
        this.max = max;
    }

    public String getName() {
        return name;
    }

    public int getMaxInstancesPerChunk() {
        return max;
    }

    @Override
    public String getSerializedName() {
        return name;
    }
}
