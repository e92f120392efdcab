// Stand-in for Bukkit's Hopper block state.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Hopper implements BlockState {

    private final Inventory inventory;

    /**
     * Bukkit's Hopper is an interface, not a class.
     */
    Hopper(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
