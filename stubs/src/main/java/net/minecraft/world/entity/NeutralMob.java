// Stand-in for Minecraft's NeutralMob, not the real class.
package net.minecraft.world.entity;

public interface NeutralMob {
}
