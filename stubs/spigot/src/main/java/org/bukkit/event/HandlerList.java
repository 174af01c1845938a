// Stand-in for Bukkit's org.bukkit.event.HandlerList (called members only).
package org.bukkit.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

public class HandlerList {
    private static final List<HandlerList> ALL = new CopyOnWriteArrayList<>();
    private final List<RegisteredListener> listeners = new ArrayList<>();

    public HandlerList() { ALL.add(this); }

    /**
     * Bukkit throws IllegalStateException when this listener is already registered; this stub adds
     * it again, so it runs twice.
     */
    public synchronized void register(RegisteredListener listener) { listeners.add(listener); }

    // By priority, then in registration order (the sort is stable).
    public synchronized RegisteredListener[] getRegisteredListeners() {
        List<RegisteredListener> l = new ArrayList<>(listeners);
        l.sort(Comparator.comparing(RegisteredListener::getPriority));
        return l.toArray(new RegisteredListener[0]);
    }

    public static void unregisterAll(Listener listener) { remove(r -> r.getListener() == listener); }

    public static void unregisterAll(Plugin plugin) { remove(r -> r.getPlugin() == plugin); }

    private static void remove(Predicate<RegisteredListener> p) {
        for (HandlerList h : ALL) {
            synchronized (h) {
                h.listeners.removeIf(p);
            }
        }
    }
}
