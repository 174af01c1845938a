package it.dado997.MineMania.Hooks;

import it.dado997.MineMania.MineMania;

import java.util.HashMap;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginEnableEvent;

public class HookManager implements Listener {

    private final MineMania plugin;

    /**
     * Maps a plugin name to the action that builds its hook. An entry is removed once it has run,
     * so each hook is built at most once.
     */
    private final HashMap<String, Runnable> hooks;

    public HookManager(MineMania plugin) {
        this.plugin = plugin;
        this.hooks = new HashMap<>();

        // The key set is copied for the first pass below because tryHook removes entries while
        // that pass iterates.
        hooks.put("PlaceholderAPI", () -> new PlaceholderAPIHook(plugin.getBootstrap()));
        hooks.put("TokenEnchant", () -> new TokenEnchantHook(plugin));
        hooks.put("MineBomb", () -> new TokenEnchantHook(plugin));

        // now loop through our hooks and try to hook
        new HashSet<>(hooks.keySet()).forEach(name -> tryHook(false, name));

        // Registered after the first pass so that plugins enabled later are still hooked through
        // onLoad.
        Bukkit.getPluginManager().registerEvents(this, plugin.getBootstrap());
    }

    /**
     * Attempts a hook with a plugin
     *
     * @param force      Whether to force load the hook
     * @param pluginName The plugin name
     */
    public void tryHook(boolean force, String pluginName) {
        if (!hooks.containsKey(pluginName)) {
            return;
        }

        if (force || Bukkit.getPluginManager().isPluginEnabled(pluginName)) {
            hooks.get(pluginName).run();
            hooks.remove(pluginName);

            plugin.log("§aHooked with the plugin " + pluginName);
        }
    }

    /**
     * This method exists for late plugin instantiation (does delayed plugin loading)
     *
     * @param event PluginEnableEvent
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onLoad(PluginEnableEvent event) {
        // The event means this plugin is enabling now, so the enabled check is skipped. Names
        // without a hook return at once.
        tryHook(true, event.getPlugin().getName());
    }

}
