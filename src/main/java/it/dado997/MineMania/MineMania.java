/*
 * Concrete MineMania plugin, picked up by LoaderUtil as a SpigotBootStrap subclass. On enable it
 * loads translations, the mine storage backed by local files, the command, the reset task,
 * listeners, external hooks and bStats metrics, then logs its state. The MineManiaApi methods
 * delegate to the mine storage.
 */
package it.dado997.MineMania;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;
import it.dado997.MineMania.Commands.MineManiaCommand;
import it.dado997.MineMania.Hooks.HookManager;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Objects.MineListeners;
import it.dado997.MineMania.Objects.MineResetTask;
import it.dado997.MineMania.Storage.StorageImplementations.LocalFile;
import it.dado997.MineMania.Storage.Storages.MineCollection;
import it.dado997.MineMania.Storage.Storages.MineStorage;
import it.dado997.MineMania.Translations.GithubTranslationLoader;
import org.bstats.bukkit.Metrics;

import org.bukkit.plugin.java.JavaPlugin;

public class MineMania extends SpigotBootStrap implements MineManiaApi {

    public static MineManiaApi api;

    public MineStorage mineStorage;

    /**
     * The only constructor, so it is the first declared one that Loader invokes with the
     * JavaPlugin.
     */
    public MineMania(JavaPlugin bootstrap) {
        super(bootstrap);
    }

    @Override
    protected void onEnable() {
        // Published before the components below are built, so MineMania.api is already set while
        // they are created.
        api = this;

        //Translations
        GithubTranslationLoader.loadAll(this, "dado997", "MineManiaLanguages", "Languages");

        //load mines
        mineStorage = new MineStorage(this, LocalFile.class);

        //register command
        new MineManiaCommand(this);

        //start mine reset task
        new MineResetTask().enable(this);

        //register mine listeners
        new MineListeners(this);

        //Register external hooks
        new HookManager(this);

        //Metrics
        new Metrics(this.getBootstrap(), 9386);

        log("§aEnabled!");
        log("§aSelected language: " + this.getTranslationManager().getSelectedLanguage());
    }

    @Override
    protected void onDisable() {
        log("§cDisabled!");
    }

    @Override
    public MineCollection getMines() {
        // mineStorage is set only in onEnable, so these calls need the plugin to be enabled.
        return mineStorage.getMines();
    }

    @Override
    public Mine createMine(String mineName) {
        return this.mineStorage.createMine(mineName);
    }
}
