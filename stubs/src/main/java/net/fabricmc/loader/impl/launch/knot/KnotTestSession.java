// Stand-in for Fabric Loader's game start in tests, not part of the real loader: boots the loader
// when the JUnit session opens, so the tests load through it with every mixin applied.
package net.fabricmc.loader.impl.launch.knot;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class KnotTestSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Knot.boot();
        } catch (Exception e) {
            throw new IllegalStateException("Knot stand-in failed to boot", e);
        }
    }
}
