// Stand-in for Bukkit's org.bukkit.plugin.java.PluginClassLoader: own jar first, then the other plug-ins' jars, then the server.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Plug-in jars are searched before the server here, whereas Bukkit's plug-in class loader asks its
 * parent first.
 */
final class PluginClassLoader extends URLClassLoader {
    static {
        registerAsParallelCapable();
    }

    private final JavaPluginLoader loader;

    PluginClassLoader(JavaPluginLoader loader, File file) throws MalformedURLException {
        super(new URL[] {file.toURI().toURL()}, PluginClassLoader.class.getClassLoader());
        this.loader = loader;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("java.")) {
            Class<?> c = own(name);
            for (PluginClassLoader l : loader.loaders.values()) if (c == null && l != this) c = l.own(name);
            if (c != null) return c;
        }
        return getParent().loadClass(name);
    }

    // A class of this loader's own jar, or null.
    private Class<?> own(String name) {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            try {
                return c != null ? c : findClass(name);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    }
}
