/*
 * Bukkit entry point: on enable it looks up and builds the SpigotBootStrap subclass through
 * Loader, and on disable it shuts that bootstrap down.
 */
package it.dado997.MineMania.BootStrap.Loader;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;

import org.bukkit.plugin.java.JavaPlugin;

public class SpigotLoader extends JavaPlugin {

    private Loader loader;

    @Override
    public void onEnable() {
        this.loader = new Loader(this, SpigotBootStrap.class, this.getClassLoader());
    }

    @Override
    public void onDisable() {
        loader.unload();
    }

}
