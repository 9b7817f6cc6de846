// Stand-in for Fabric Loader's Knot class loader, not the real one: it runs classes through Mixin.
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;

import org.spongepowered.asm.mixin.MixinEnvironment;

final class KnotClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.",
            "com.google.", "org.slf4j.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "net.fabricmc.loader."};

    static {
        registerAsParallelCapable();
    }

    KnotClassLoader(ClassLoader parent) {
        super("knot", parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                for (String prefix : PARENT_FIRST) {
                    if (name.startsWith(prefix)) return super.loadClass(name, resolve);
                }
                byte[] bytes;
                try {
                    bytes = Knot.classBytes(name);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                bytes = bytes != null ? Knot.transformer.transformClassBytes(name, name, bytes)
                        : Knot.transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
                if (bytes == null) return super.loadClass(name, resolve);
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }
}
