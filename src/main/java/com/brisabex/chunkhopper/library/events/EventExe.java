/*
 * Binds an IHandler to one Bukkit event class at the priority held by its EventStart. register
 * hands this object to the plugin manager as both listener and executor, so Bukkit calls execute,
 * which forwards each event to the handler.
 */
package com.brisabex.chunkhopper.library.events;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.Plugin;

public class EventExe implements EventExecutor, Listener {

    private Class<? extends Event> eventClass;
    private IHandler handler;
    private EventStart start;

    public EventExe(Class<? extends Event> eventClass, EventStart start, IHandler handler) {
        this.eventClass = eventClass;
        this.handler = handler;
        this.start = start;
    }

    public EventExe register(Plugin pl) {
        // This only registers for eventClass. The handler receives the base Event and must cast it.
        Bukkit.getPluginManager().registerEvent(eventClass, this, start.getPriority(), this, pl);
        return this;
    }

    /**
     * The listener argument is not used.
     */
    @Override
    public void execute(Listener listener, Event event) {
        handler.execute(event);
    }
}
