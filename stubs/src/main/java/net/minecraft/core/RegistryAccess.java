// Stand-in for Minecraft's RegistryAccess, not the real class.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Holder<?>> entries;

    public RegistryAccess(Map<ResourceKey<?>, Holder<?>> entries) {
        this.entries = entries;
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<Holder<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable((Holder<T>) entries.get(key));
    }
}
