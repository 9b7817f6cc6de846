// Stand-in for Minecraft's Registry, not the real class.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public <V extends T> V register(Identifier id, V value) {
        // A repeated id silently replaces the earlier value here, while Minecraft's registry
        // rejects duplicate keys.
        entries.put(id, value);
        return value;
    }

    public boolean containsKey(Identifier id) {
        return entries.containsKey(id);
    }

    public Optional<Holder<T>> get(Identifier id) {
        return Optional.ofNullable(entries.get(id)).map(value -> new Holder<>(value, id.toString()));
    }

    public Holder<T> wrapAsHolder(T value) {
        return new Holder<>(value, entries.entrySet().stream().filter(e -> e.getValue() == value).findFirst().map(e -> e.getKey().toString()).orElse(""));
    }
}
