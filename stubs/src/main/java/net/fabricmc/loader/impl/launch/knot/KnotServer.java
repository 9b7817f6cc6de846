// Stand-in for Fabric Loader's dedicated server launcher, not the real one: boots the loader, then
// runs the stand-in server's main through it.
package net.fabricmc.loader.impl.launch.knot;

public final class KnotServer {
    public static void main(String[] args) throws Exception {
        Class.forName("net.minecraft.server.Main", true, Knot.boot()).getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
