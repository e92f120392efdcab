/*
 * Callback that receives each dispatched event as the base Event type.
 */
package com.brisabex.chunkhopper.library.events;

import org.bukkit.event.Event;

public interface IHandler {

    void execute(Event event);

}
