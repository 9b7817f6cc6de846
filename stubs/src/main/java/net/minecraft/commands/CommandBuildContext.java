// Stand-in for Minecraft's CommandBuildContext, not the real class.
package net.minecraft.commands;

public interface CommandBuildContext {
}
