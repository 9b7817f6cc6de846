// Stand-in for Fabric Loader's Knot, not the real loader: applies the mixins, runs the entrypoints.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Knot implements FabricLoader {
    public static final Knot INSTANCE = new Knot();
    static IMixinTransformer transformer;
    static final ClassLoader PARENT = Knot.class.getClassLoader();
    private final Set<String> mods = new HashSet<>();
    private KnotClassLoader loader;

    public static synchronized ClassLoader boot() throws Exception {
        if (INSTANCE.loader == null) {
            INSTANCE.start();
        }
        Thread.currentThread().setContextClassLoader(INSTANCE.loader);
        return INSTANCE.loader;
    }

    private void start() throws Exception {
        List<String> configs = new ArrayList<>();
        List<String> entrypoints = new ArrayList<>();
        Enumeration<URL> urls = PARENT.getResources("fabric.mod.json");
        while (urls.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                mods.add(mod.get("id").getAsString());
                // Mixin entries must be strings here, while Fabric Loader also accepts objects
                // that name an environment.
                if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(e -> configs.add(e.getAsString()));
                // Only main entrypoints given as plain class names are run, while Fabric Loader
                // also runs client or server entrypoints and accepts adapter objects.
                if (mod.has("entrypoints")) mod.getAsJsonObject("entrypoints").getAsJsonArray("main").forEach(e -> entrypoints.add(e.getAsString()));
            }
        }
        loader = new KnotClassLoader(PARENT);
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        configs.forEach(Mixins::addConfiguration);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        Thread.currentThread().setContextClassLoader(loader);
        for (String name : entrypoints) {
            Object initializer = Class.forName(name, true, loader).getConstructor().newInstance();
            initializer.getClass().getMethod("onInitialize").invoke(initializer);
        }
    }

    static Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, INSTANCE.loader);
    }

    static byte[] classBytes(String name) throws IOException {
        try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    @Override
    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }

    @Override
    public Path getConfigDir() {
        // Gives a relative config path that is not created here, while Fabric Loader gives a
        // folder inside the game directory.
        return Path.of("config");
    }
}
