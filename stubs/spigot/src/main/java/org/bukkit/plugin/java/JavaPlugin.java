// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin (called members only); JavaPluginLoader fills the fields.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    volatile boolean enabled;
    PluginDescriptionFile description;
    File dataFolder, file;
    ClassLoader classLoader;
    Logger logger;

    /**
     * Returns null when no loaded plug-in matches, whereas Bukkit's getPlugin throws and never
     * returns null.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        for (Plugin p : Bukkit.getPluginManager().getPlugins()) if (clazz.isInstance(p)) return clazz.cast(p);
        return null;
    }

    public String getName() { return description.getName(); }

    public PluginDescriptionFile getDescription() { return description; }

    public File getDataFolder() { return dataFolder; }

    public Logger getLogger() { return logger; }

    public boolean isEnabled() { return enabled; }

    protected final ClassLoader getClassLoader() { return classLoader; }

    protected final File getFile() { return file; }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
