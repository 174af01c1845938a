// Stand-in for Bukkit's org.bukkit.plugin.SimplePluginManager: plug-in list, life cycle and event dispatch.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.java.JavaPluginLoader;

public final class SimplePluginManager implements PluginManager {
    private final Server server;
    private final SimpleCommandMap commandMap;
    private final JavaPluginLoader loader = new JavaPluginLoader();
    private final List<Plugin> plugins = new CopyOnWriteArrayList<>();

    public SimplePluginManager(Server instance, SimpleCommandMap commandMap) {
        server = instance;
        this.commandMap = commandMap;
    }

    /**
     * Bukkit throws IllegalPluginAccessException when the plug-in is not enabled; this stub
     * registers the handlers anyway.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method m : methods) {
            EventHandler h = m.getAnnotation(EventHandler.class);
            if (h == null || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) continue;
            m.setAccessible(true);
            handlers(m.getParameterTypes()[0]).register(new RegisteredListener(listener, plugin, h.priority(), h.ignoreCancelled(), m));
        }
    }

    // The HandlerList of the event class or of its nearest superclass that declares getHandlerList().
    private static HandlerList handlers(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("getHandlerList");
                m.setAccessible(true);
                return (HandlerList) m.invoke(null);
            } catch (NoSuchMethodException e) {
                // look further up
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
        throw new IllegalArgumentException("No HandlerList for an event class");
    }

    public void callEvent(Event event) {
        // Bukkit rejects an asynchronous event fired from the primary thread and fires others
        // under a lock; this stub does neither.
        for (RegisteredListener l : event.getHandlers().getRegisteredListeners()) l.callEvent(event);
    }

    public Plugin getPlugin(String name) {
        for (Plugin p : plugins) if (p.getName().equals(name)) return p;
        return null;
    }

    public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

    public boolean isPluginEnabled(String name) {
        Plugin p = getPlugin(name);
        return p != null && p.isEnabled();
    }

    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) return;
        say(plugin, "Enabling");
        for (Map.Entry<String, Map<String, Object>> e : plugin.getDescription().getCommands().entrySet()) {
            Map<String, Object> info = e.getValue() == null ? new HashMap<>() : e.getValue();
            commandMap.register(plugin.getName().toLowerCase(), new PluginCommand(e.getKey(), info, plugin));
        }
        try {
            loader.enablePlugin(plugin);
        } catch (Throwable t) {
            t.printStackTrace();
            disablePlugin(plugin);
            return;
        }
        callEvent(new PluginEnableEvent(plugin));
    }

    // The command map drops the commands of a plug-in once it is disabled.
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) return;
        say(plugin, "Disabling");
        try {
            plugin.onDisable();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        server.getScheduler().cancelTasks(plugin);
        // Bukkit also unregisters the plug-in's services and messaging channels during disabling.
        HandlerList.unregisterAll(plugin);
        loader.disablePlugin(plugin);
    }

    private void say(Plugin p, String what) {
        server.getConsoleSender().sendMessage("[" + p.getName() + "] " + what + " " + p.getName() + " v" + p.getDescription().getVersion());
    }

    public Plugin loadPlugin(File file) throws InvalidPluginException, InvalidDescriptionException {
        Plugin p = loader.loadPlugin(file);
        // Bukkit appends even a duplicate name and leaves onLoad to the server; here the old entry
        // is replaced and onLoad runs at once.
        Plugin old = getPlugin(p.getName());
        if (old == null) plugins.add(p);
        else plugins.set(plugins.indexOf(old), p);
        p.onLoad();
        return p;
    }
}
