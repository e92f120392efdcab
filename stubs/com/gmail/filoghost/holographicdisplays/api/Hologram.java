// Stand-in for HolographicDisplays' Hologram: a location and its lines.
package com.gmail.filoghost.holographicdisplays.api;

import com.gmail.filoghost.holographicdisplays.api.line.HologramLine;
import com.gmail.filoghost.holographicdisplays.api.line.ItemLine;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Hologram {

    final Plugin plugin;
    private final Location location;
    private final List<HologramLine> lines = new ArrayList<>();

    Hologram(Plugin plugin, Location location) {
        this.plugin = plugin;
        this.location = location;
    }

    public TextLine appendTextLine(String text) {
        TextLine line = new TextLine();
        line.setText(text);
        return add(line);
    }

    public ItemLine appendItemLine(ItemStack item) {
        ItemLine line = new ItemLine();
        line.setItemStack(item);
        return add(line);
    }

    private <T extends HologramLine> T add(T line) {
        lines.add(line);
        return line;
    }

    public HologramLine getLine(int index) {
        return lines.get(index);
    }

    public void clearLines() {
        lines.clear();
    }

    /**
     * Only drops the hologram from the in-memory list; the real API also removes the hologram from
     * the world.
     */
    public void delete() {
        HologramsAPI.holograms.remove(this);
    }

    public String toString() {
        return location + " " + lines;
    }
}
