// Stand-in for Minecraft's TimeCommand, not the real class.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.world.clock.WorldClock;

public class TimeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        // Registers only the bare time literal, with no subcommands or executes, unlike
        // Minecraft's query, set and add.
        dispatcher.register(Commands.literal("time").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)));
    }

    private static Holder<WorldClock> getDefaultClock(CommandSourceStack source) throws CommandSyntaxException {
        return WorldClock.OVERWORLD;
    }

    public interface ClockGetter {
        Holder<WorldClock> getClock(CommandContext<CommandSourceStack> context) throws CommandSyntaxException;
    }
}
