// Stand-in for Minecraft's Weighted, not the real class.
package net.minecraft.util.random;

public record Weighted<T>(T value, int weight) {
}
