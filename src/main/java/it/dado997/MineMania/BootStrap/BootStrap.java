/*
 * Runs a plugin's lifecycle around a platform object of type BOOTSTRAP. The constructor calls
 * onInitialization, builds the shared services (system storage, registry, translations, settings
 * and the hook list), then calls onPlatformEnable and onEnable. disable runs onDisable, then
 * onPlatformDisable, then every registered hook. These abstract hooks run inside this constructor,
 * before any subclass constructor body, so subclasses do their setup inside the hooks.
 */
package it.dado997.MineMania.BootStrap;

import it.dado997.MineMania.BootStrap.Reloader.BootStrapReloader;
import it.dado997.MineMania.BootStrap.Scheduler.Scheduler;
import it.dado997.MineMania.MineManiaSettings;
import it.dado997.MineMania.Storage.Settings.Registry;
import it.dado997.MineMania.Storage.System.SystemStorage;
import it.dado997.MineMania.Translations.TranslationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public abstract class BootStrap<BOOTSTRAP> {

    private BOOTSTRAP bootstrap;

    private SystemStorage systemStorage;
    private MineManiaSettings mineManiaSettings;

    private TranslationManager translationManager;

    /**
     * Created in onGlobalEnable, after onInitialization has run, so hooks can be added from
     * onPlatformEnable or onEnable but not from onInitialization; they run in the order added.
     */
    private List<Runnable> disableHooks;

    private Registry registry;

    public BootStrap(BOOTSTRAP bootstrap) {
        this.bootstrap = bootstrap;
        onInitialization();
        if (!onGlobalEnable()) return;
        this.onPlatformEnable();
        this.onEnable();
    }

    public void disable() {
        this.onDisable();
        this.onPlatformDisable();
        this.onGlobalDisable();
    }

    private boolean onGlobalEnable() {
        // Settings must come after system storage and the translation manager, because its
        // constructor registers fields in the storage and sets the selected language.
        this.systemStorage = new SystemStorage(this);
        this.registry = new Registry(this);
        this.translationManager = new TranslationManager(this);
        this.mineManiaSettings = new MineManiaSettings(this);
        this.disableHooks = new ArrayList<>();

        return true;
    }

    /**
     * Rebuilds only storage and settings, so the config is read again and the language reapplied,
     * while the registry and translation manager stay the same objects.
     */
    public void reload() {
        this.systemStorage = new SystemStorage(this);
        this.mineManiaSettings = new MineManiaSettings(this);
    }

    private void onGlobalDisable() {
        disableHooks.forEach(Runnable::run);
    }

    protected abstract void onEnable();

    protected abstract void onDisable();

    protected abstract void onInitialization();

    protected abstract void onPlatformEnable();

    protected abstract void onPlatformDisable();

    public BOOTSTRAP getBootstrap() {
        return bootstrap;
    }

    //Utility functions
    public abstract String getName();
    public abstract String getVersion();
    public abstract File getPluginFolder();
    public abstract Scheduler getScheduler();
    public abstract BootStrapReloader getReloader();

    protected abstract void sendConsole(String message);

    public String getPrefix(){
        return ChatColor.translateAlternateColorCodes('&', this.getMineManiaSettings().getPrefix());
    }


    public MineManiaSettings getMineManiaSettings() {
        return mineManiaSettings;
    }

    public SystemStorage getSystemStorage() {
        return systemStorage;
    }

    public TranslationManager getTranslationManager(){
        return this.translationManager;
    }

    public Registry getRegistry() {
        return registry;
    }

    public void log(String message){
        this.sendConsole(this.getPrefix() + ChatColor.translateAlternateColorCodes('&', message));
    }

    public void addDisableHook(Runnable runnable){
        this.disableHooks.add(runnable);
    }

}
