// Stand-in for Minecraft's Component, not the real class: shows keys, as no language is loaded.
package net.minecraft.network.chat;

import java.util.Arrays;

public final class Component {
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, new Object[0]);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        return args.length == 0 ? key : key + " " + Arrays.toString(args);
    }
}
