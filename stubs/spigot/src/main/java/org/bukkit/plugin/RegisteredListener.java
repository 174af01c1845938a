// Stand-in for Bukkit's org.bukkit.plugin.RegisteredListener: one @EventHandler method of a listener.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class RegisteredListener {
    private final Listener listener;
    private final Plugin plugin;
    private final EventPriority priority;
    private final boolean ignoreCancelled;
    private final Method method;

    public RegisteredListener(Listener listener, Plugin plugin, EventPriority priority, boolean ignoreCancelled, Method method) {
        this.listener = listener;
        this.plugin = plugin;
        this.priority = priority;
        this.ignoreCancelled = ignoreCancelled;
        this.method = method;
    }

    public Listener getListener() { return listener; }

    public Plugin getPlugin() { return plugin; }

    public EventPriority getPriority() { return priority; }

    public boolean isIgnoringCancelled() { return ignoreCancelled; }

    public void callEvent(Event event) {
        if (!method.getParameterTypes()[0].isInstance(event)
                || ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) return;
        // Bukkit lets the failure reach the plugin manager, which logs it through the server
        // logger; this stub prints to standard error itself.
        try {
            method.invoke(listener, event);
        } catch (Exception e) {
            System.err.println("Could not pass event " + event.getEventName() + " to " + plugin.getName());
            (e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace();
        }
    }
}
