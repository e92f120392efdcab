// Stand-in for Bukkit's Block; a hopper keeps a 5-slot inventory.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {

    private final Location location;
    private Material type = Material.AIR;
    private Inventory inventory;

    /**
     * Bukkit's Block is an interface got from a World; this stub is built from a location.
     */
    public Block(Location location) {
        this.location = location;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
        inventory = type == Material.HOPPER ? new Inventory(5) : null;
    }

    public BlockState getState() {
        return type == Material.HOPPER ? new Hopper(inventory) : new BlockState() { };
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    public Chunk getChunk() {
        return location.getChunk();
    }
}
