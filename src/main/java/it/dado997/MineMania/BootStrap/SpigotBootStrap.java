/*
 * Binds BootStrap to Bukkit: name, version and data folder come from the JavaPlugin and its
 * description, and console output goes to the Bukkit console sender. Platform enable starts a
 * TaskManager and the auto reloader, and platform disable stops the reloader's file watcher.
 */
package it.dado997.MineMania.BootStrap;

import it.dado997.MineMania.BootStrap.Reloader.AutoBootStrapReloader;
import it.dado997.MineMania.BootStrap.Reloader.BootStrapReloader;
import it.dado997.MineMania.BootStrap.Reloader.SpigotBootStrapReloader;
import it.dado997.MineMania.BootStrap.Scheduler.Scheduler;
import it.dado997.MineMania.BootStrap.Scheduler.SpigotScheduler;
import it.dado997.MineMania.Utils.Task.TaskManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class SpigotBootStrap extends BootStrap<JavaPlugin> {

    private SpigotScheduler scheduler;
    private AutoBootStrapReloader autoPluginReloader;

    /**
     * Passing up to BootStrap runs the whole enable sequence before this constructor returns.
     */
    public SpigotBootStrap(JavaPlugin bootstrap) {
        super(bootstrap);
    }

    @Override
    protected void onInitialization() {
        // Created in the first lifecycle hook because the auto reloader, built later in
        // onPlatformEnable, schedules its timer through getScheduler.
        this.scheduler = new SpigotScheduler(this);
    }

    @Override
    protected void onPlatformEnable() {
        new TaskManager(this);
        this.autoPluginReloader = new AutoBootStrapReloader(this);
    }

    @Override
    protected void onPlatformDisable() {
        this.autoPluginReloader.onDisable();
    }

    @Override
    public String getName() {
        return this.getBootstrap().getName();
    }

    @Override
    public String getVersion() {
        return this.getBootstrap().getDescription().getVersion();
    }

    @Override
    public File getPluginFolder() {
        return this.getBootstrap().getDataFolder();
    }

    @Override
    public Scheduler getScheduler() {
        return scheduler;
    }

    @Override
    public BootStrapReloader<?> getReloader() {
        // Each call builds a new SpigotBootStrapReloader around this bootstrap.
        return new SpigotBootStrapReloader(this);
    }

    @Override
    protected void sendConsole(String message) {
        Bukkit.getConsoleSender().sendMessage(message);
    }
}
