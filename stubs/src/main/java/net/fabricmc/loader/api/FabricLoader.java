// Stand-in for Fabric Loader's FabricLoader, not the real class.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.Knot;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return Knot.INSTANCE;
    }

    boolean isModLoaded(String id);

    Path getConfigDir();
}
