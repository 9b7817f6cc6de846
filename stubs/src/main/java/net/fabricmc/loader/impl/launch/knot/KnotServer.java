// Stand-in for Fabric Loader's server launcher, not the real one.
package net.fabricmc.loader.impl.launch.knot;

public final class KnotServer {
    public static void main(String[] args) throws Exception {
        Class.forName("net.minecraft.server.Main", true, Knot.boot()).getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
