// Stand-in for Brigadier's CommandNode, not the real class.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Predicate<S> requirement;
    private Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command) {
        this.name = name;
        this.type = type;
        this.requirement = requirement;
        this.command = command;
    }

    public String getName() {
        return name;
    }

    public ArgumentType<?> getType() {
        return type;
    }

    public Command<S> getCommand() {
        return command;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public CommandNode<S> getChild(String literal) {
        CommandNode<S> child = children.get(literal);
        // Only literal children are returned, while Brigadier's getChild returns any child by
        // name, arguments included.
        return child != null && child.type == null ? child : null;
    }

    public CommandNode<S> getArgument(S source) {
        return children.values().stream().filter(child -> child.type != null && child.canUse(source)).findFirst().orElse(null);
    }

    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.putIfAbsent(node.name, node);
        if (existing != null) {
            if (node.command != null) existing.command = node.command;
            node.children.values().forEach(existing::addChild);
        }
    }
}
