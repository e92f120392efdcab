/*
 * Records the last constructed plugin statically so library helpers can reach it without passing
 * it.
 */
package com.brisabex.chunkhopper.library;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class WarringPlugin extends JavaPlugin {

    private static WarringPlugin plugin;

    public WarringPlugin() {
        plugin = this;
    }

    public static WarringPlugin getPlugin() {
        return plugin;
    }
}
