/*
 * Reloads the plugin in two steps: unload disables the running bootstrap through Bukkit's plugin
 * manager, and load finds the jar this class was loaded from, loads it again as a new plugin and
 * enables that instance.
 */
package it.dado997.MineMania.BootStrap.Reloader;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.bukkit.Bukkit;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;

/**
 * Disables the plugin, then loads its jar again and enables the new instance.
 */
public class SpigotBootStrapReloader extends BootStrapReloader<SpigotBootStrap> {

    public SpigotBootStrapReloader(SpigotBootStrap plugin) {
        super(plugin);
    }

    @Override
    public void unload() {
        Bukkit.getPluginManager().disablePlugin(plugin.getBootstrap());
    }

    @Override
    public void load() {
        try {
            // The code source path is URL-encoded, with a space in a folder name showing as %20,
            // so it is decoded before it becomes a File.
            File jar = new File(URLDecoder.decode(plugin.getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8"));
            Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().loadPlugin(jar));
        } catch (UnsupportedEncodingException | InvalidPluginException | InvalidDescriptionException e) {
            e.printStackTrace();
        }
    }
}
