// Stand-in for Minecraft's LootParams, not the real class.
package net.minecraft.world.level.storage.loot;

public class LootParams {
    public static class Builder {
    }
}
