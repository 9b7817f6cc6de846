// Stand-in for Minecraft's Holder, not the real class.
package net.minecraft.core;

public class Holder<T> {
    private final T value;
    private final String registeredName;

    public Holder(T value, String registeredName) {
        this.value = value;
        this.registeredName = registeredName;
    }

    public T value() {
        return value;
    }

    public String getRegisteredName() {
        return registeredName;
    }
}
