/*
 * Adds setDay, setDayNight and setDaySleeping subcommands to the server's time command. Each takes
 * a day number of at least 1 and turns it into an absolute tick count. The injected register hook
 * builds them through setDayMagicMoon, which gets the clock from the shadowed getDefaultClock and
 * passes the ticks to setDays to write the clock and report back.
 */
package com.github.mitetra.magicmoon.mixin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.TimeCommand;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TimeCommand.class)
public class TimeCommandMixin {
    /**
     * Runs after vanilla has registered its own time command, so registering another literal named
     * time merges these subcommands into the existing Brigadier node.
     */
    @Inject(at = @At("TAIL"), method = "register")
    private static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context, CallbackInfo ci){
        // The subcommands are added only when the mod id checked here is not loaded.
        if (!FabricLoader.getInstance().isModLoaded("aliveandwell")) {
            LiteralArgumentBuilder<CommandSourceStack> literalArgumentBuilder = Commands.literal("time").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS));
            dispatcher.register(setDayMagicMoon(context, literalArgumentBuilder, source -> getDefaultClock(source.getSource())));
        }
    }

    /**
     * Generic over the builder type so the subtree can hang off any node, and clockGetter decides
     * which clock each execution changes.
     */
    private static <A extends ArgumentBuilder<CommandSourceStack, A>> A setDayMagicMoon(
            final CommandBuildContext context, final A node, final TimeCommand.ClockGetter clockGetter
    ) {
        return node
                .then(
                        Commands.literal("setDay").then(
                                Commands.argument("time", IntegerArgumentType.integer(1))
                                        .executes(c -> setDays(c.getSource(), clockGetter.getClock(c), (IntegerArgumentType.getInteger(c, "time") - 1) * 24000))
                        )
                ).then(
                        Commands.literal("setDayNight").then(
                                Commands.argument("time", IntegerArgumentType.integer(1))
                                        .executes(c -> setDays(c.getSource(), clockGetter.getClock(c), (IntegerArgumentType.getInteger(c, "time") - 1) * 24000 + 11940))
                        )
                ).then(
                        Commands.literal("setDaySleeping").then(
                                Commands.argument("time", IntegerArgumentType.integer(1))
                                        .executes(c -> setDays(c.getSource(), clockGetter.getClock(c), (IntegerArgumentType.getInteger(c, "time") - 1) * 24000 + 14900))
                        )
                );
    }

    /**
     * Mixin binds this to the target's own getDefaultClock, so the body is never used and the
     * throw only marks that.
     */
    @Shadow
    private static Holder<WorldClock> getDefaultClock(CommandSourceStack commandSourceStack) throws CommandSyntaxException {
        throw new AssertionError("Mixin shadow method should not be called directly");
    }

    /**
     * Sets the chosen clock's total ticks on the server clock manager and broadcasts the vanilla
     * set-time message to operators. It returns the tick count as the command result.
     */
    @Unique
    private static int setDays(CommandSourceStack commandSourceStack, Holder<WorldClock> worldClock, int totalTicks) {
        ServerClockManager serverClockManager = commandSourceStack.getServer().clockManager();
        serverClockManager.setTotalTicks(worldClock, totalTicks);
        commandSourceStack.sendSuccess(() -> Component.translatable("commands.time.set.absolute", worldClock.getRegisteredName(), totalTicks), true);
        return totalTicks;
    }
}
