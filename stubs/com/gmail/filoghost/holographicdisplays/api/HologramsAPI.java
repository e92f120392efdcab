// Stand-in for HolographicDisplays' API: holograms kept in memory.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class HologramsAPI {

    static final List<Hologram> holograms = new ArrayList<>();

    /**
     * No null or main-thread check here, unlike HolographicDisplays.
     */
    public static Hologram createHologram(Plugin plugin, Location location) {
        Hologram hologram = new Hologram(plugin, location);
        holograms.add(hologram);
        return hologram;
    }

    public static Collection<Hologram> getHolograms(Plugin plugin) {
        return holograms.stream().filter(hologram -> hologram.plugin == plugin).collect(Collectors.toList());
    }
}
