// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPluginLoader: loads plug-in jars and flips their enabled state.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarFile;
import java.util.logging.Logger;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Enabling and disabling only flip the flag here, firing none of Bukkit's plug-in enable or
 * disable events.
 */
public final class JavaPluginLoader {
    final Map<String, PluginClassLoader> loaders = new ConcurrentHashMap<>();

    public Plugin loadPlugin(File file) throws InvalidPluginException, InvalidDescriptionException {
        PluginDescriptionFile d;
        try (JarFile jar = new JarFile(file)) {
            d = new PluginDescriptionFile(jar.getInputStream(jar.getJarEntry("plugin.yml")));
        } catch (IOException | RuntimeException e) {
            throw new InvalidDescriptionException(e, "No valid plugin.yml in " + file);
        }
        try {
            PluginClassLoader l = new PluginClassLoader(this, file);
            JavaPlugin p = (JavaPlugin) l.loadClass(d.getMain()).getDeclaredConstructor().newInstance();
            p.description = d;
            p.file = file;
            p.classLoader = l;
            p.dataFolder = new File(file.getParentFile(), d.getName());
            p.logger = Logger.getLogger(d.getName());
            loaders.put(d.getName(), l);
            return p;
        } catch (Exception e) {
            throw new InvalidPluginException(e);
        }
    }

    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).enabled = true;
        plugin.onEnable();
    }

    /**
     * Disabling here never calls onDisable, unlike Bukkit, and enablePlugin calls onEnable again
     * even when the plug-in is already enabled.
     */
    public void disablePlugin(Plugin plugin) { ((JavaPlugin) plugin).enabled = false; }
}
