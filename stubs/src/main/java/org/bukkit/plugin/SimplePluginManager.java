// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPluginLoader;

public final class SimplePluginManager implements PluginManager {
    private record Handler(Plugin plugin, Listener listener, Method method) {
    }

    private final JavaPluginLoader loader;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    public SimplePluginManager(Server server) {
        loader = new JavaPluginLoader(server);
    }

    @Override
    public Plugin loadPlugin(File file) {
        Plugin plugin = loader.loadPlugin(file);
        plugins.put(plugin.getName(), plugin);
        return plugin;
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }

    // A disabled plug-in hears no more events.
    @Override
    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
        handlers.removeIf(handler -> handler.plugin() == plugin);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    // Handlers run in the order they were registered; one that throws is reported and the rest still run.
    @Override
    public void callEvent(Event event) {
        for (Handler handler : List.copyOf(handlers)) {
            if (!handler.method().getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin().getName());
                (e.getCause() == null ? e : e.getCause()).printStackTrace();
            }
        }
    }
}
