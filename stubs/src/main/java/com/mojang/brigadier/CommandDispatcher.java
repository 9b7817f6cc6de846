// Stand-in for Brigadier's CommandDispatcher, not the real class.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null);

    public void register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        // Splits the input on whitespace and tries only the first usable argument node, unlike
        // Brigadier, which parses with a StringReader and tries every candidate.
        for (String word : input.trim().split("\\s+")) {
            CommandNode<S> next = node.getChild(word);
            if (next != null && next.canUse(source)) {
                node = next;
            } else {
                node = node.getArgument(source);
                if (node == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
                arguments.put(node.getName(), node.getType().parse(word));
            }
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
