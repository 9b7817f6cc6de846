// Stand-in for Minecraft's AttributeSupplier, not the real class.
package net.minecraft.world.entity.ai.attributes;

import java.util.EnumMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attributes, Double> values;

    private AttributeSupplier(Map<Attributes, Double> values) {
        this.values = values;
    }

    public double getValue(Attributes attribute) {
        // A missing attribute throws NullPointerException here when unboxing, while Minecraft
        // throws IllegalArgumentException.
        return values.get(attribute);
    }

    public static class Builder {
        private final Map<Attributes, Double> values = new EnumMap<>(Attributes.class);

        public Builder add(Attributes attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(new EnumMap<>(values));
        }
    }
}
