// Stand-in for Minecraft's WorldClock, not the real class.
package net.minecraft.world.clock;

import net.minecraft.core.Holder;

public class WorldClock {
    public static final Holder<WorldClock> OVERWORLD = new Holder<>(new WorldClock(), "minecraft:overworld");
}
