// Stand-in for Bukkit's Player: a 36-slot inventory, a slot in hand.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {

    private final Inventory inventory = new Inventory(36);
    public int heldSlot;

    public Player(String name, boolean op) {
        super(name, op);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getContents()[heldSlot];
    }
}
