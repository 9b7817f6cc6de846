// Stand-in for Minecraft's Identifier, not the real class.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier withDefaultNamespace(String path) {
        return new Identifier("minecraft", path);
    }

    /**
     * Validates nothing, unlike Minecraft's parse, which throws on invalid identifiers.
     */
    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }

    public static Identifier tryParse(String id) {
        return id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? parse(id) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
