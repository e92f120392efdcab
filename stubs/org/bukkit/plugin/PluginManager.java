// Stand-in for Bukkit's PluginManager: plugins by name, listeners in priority order.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {

    public final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<EventPriority, Map<Consumer<Event>, Plugin>> registered = new EnumMap<>(EventPriority.class);

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void registerEvent(Class<? extends Event> event, Listener listener, EventPriority priority, EventExecutor executor, Plugin plugin) {
        registered.computeIfAbsent(priority, key -> new LinkedHashMap<>()).put(called -> {
            if (event.isInstance(called)) executor.execute(listener, called);
        }, plugin);
    }

    public void callEvent(Event event) {
        // A throwing handler halts the rest, whereas Bukkit logs the error and continues.
        registered.values().forEach(handlers -> new ArrayList<>(handlers.keySet()).forEach(handler -> handler.accept(event)));
    }

    public void disablePlugin(Plugin plugin) {
        // Only drops listeners, unlike Bukkit, which also disables the plugin.
        registered.values().forEach(handlers -> handlers.values().removeIf(owner -> owner == plugin));
    }
}
