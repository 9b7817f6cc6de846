// Stand-in for Minecraft's TimeArgument, not the real class.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TimeArgument implements ArgumentType<Integer> {
    public static TimeArgument time() {
        return new TimeArgument();
    }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        int unit = word.endsWith("d") ? 24000 : word.endsWith("s") ? 20 : 1;
        String number = word.matches(".*[dst]") ? word.substring(0, word.length() - 1) : word;
        try {
            return Math.round(Float.parseFloat(number) * unit);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid time: " + word);
        }
    }
}
