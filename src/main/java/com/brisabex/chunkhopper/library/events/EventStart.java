/*
 * Fluent entry point for event registration: start stores an event class and priority, doEvent
 * wraps a handler in an EventExe, and register on that binds it to a plugin.
 */
package com.brisabex.chunkhopper.library.events;

import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;

public class EventStart {

    private Class<? extends Event> eventClass;
    private EventPriority priority;

    private EventStart(Class<? extends Event> eventClass, EventPriority priority) {
        this.eventClass = eventClass;
        this.priority = priority;
    }

    public static EventStart start(Class<? extends Event> eventClass, EventPriority priority) {
        return new EventStart(eventClass, priority);
    }

    /**
     * Package-private; read by EventExe when registering.
     */
    EventPriority getPriority() {
        return priority;
    }

    public EventExe doEvent(IHandler handler) {
        return new EventExe(eventClass, this, handler);
    }
}
