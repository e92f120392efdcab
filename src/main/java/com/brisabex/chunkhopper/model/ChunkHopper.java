/*
 * Holds one placed collecting hopper: its fixed location, its type and, when holograms are on, a
 * hologram showing a collected material. The plugin's repeating task calls pickupItems each second
 * to move dropped items whose material is in the type's list from anywhere in the chunk into the
 * hopper block, and rotateItemsInHologram to step the shown material. delete drops the hopper's
 * contents and removes the hologram; the caller then clears the block.
 */
package com.brisabex.chunkhopper.model;

import com.bgsoftware.wildstacker.api.WildStackerAPI;
import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.brisabex.chunkhopper.Main;
import com.brisabex.chunkhopper.utils.HologramExtras;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Hopper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChunkHopper {

    private Location loc;
    private HopperType type;
    private Hologram hologram = null;
    /**
     * Index of the next material to show; kept between calls and reset to 0 once it passes the end
     * of the list.
     */
    private int current = 0;


    public ChunkHopper(HopperType type, Location loc) {
        this.type = type;
        this.loc = loc;
        if (Main.getInstance().isHologramHook()) {
            // The first collection material is shown first. An empty material list makes get(0)
            // throw here. The hologram gets a copy, so nothing done to that location can move loc.
            hologram = HologramExtras.createHologramItem(loc.clone(), Main.getInstance().getConfig().getString("Options.HologramLine").replaceAll("%material%", type.getMaterialList().get(0).name()), new ItemStack(type.getMaterialList().get(0)));
        }
    }

    public void rotateItemsInHologram() {
        if (hologram == null) return;
        try {
            // Probe only: an index past the end resets to 0 and skips this tick, so with materials
            // A and B successive calls show A, B, nothing, A, B.
            type.getMaterialList().get(current);
        } catch (IndexOutOfBoundsException exception) {
            current = 0;
            return;
        }
        HologramExtras.changeHologramItemContents(hologram, Main.getInstance().getConfig().getString("Options.HologramLine").replaceAll("%material%", type.getMaterialList().get(current).name()), new ItemStack(type.getMaterialList().get(current)));
        current++;
    }

    public void pickupItems() {
        // Does nothing if the block at the location is no longer a hopper.
        if (loc.getBlock().getType().equals(Material.HOPPER)) {
            final Hopper hopper = (Hopper) loc.getBlock().getState();
            final Inventory inv = hopper.getInventory();
            // Collection starts only when at least one slot is completely empty; a hopper whose
            // slots are all partly filled takes nothing.
            if (inv.firstEmpty() != -1) {
                for (Entity entity : loc.getChunk().getEntities()) {
                    if (entity instanceof Item && !entity.isDead()) {
                        final Item item = (Item) entity;
                        if (type.getMaterialList().contains(item.getItemStack().getType())) {
                            // With WildStacker, at most one matching entity is handled per call
                            // because of the breaks. Without it, every matching item in the chunk
                            // is taken as far as it fits.
                            if (Main.getInstance().isWSHook()) {
                                final int amount = WildStackerAPI.getItemAmount(item);
                                // Large stacks are taken one full stack at a time
                                if (amount > 64) {
                                    if (inv.firstEmpty() == -1) {
                                        return;
                                    }
                                    WildStackerAPI.getStackedItem(item).setStackAmount(amount - 64, true);
                                    ItemStack it = item.getItemStack().clone();
                                    it.setAmount(64);
                                    inv.addItem(it);
                                    break;
                                } else {
                                    entity.remove();
                                    inv.addItem(item.getItemStack());
                                    break;
                                }
                            } else {
                                // addItem returns leftovers keyed by argument index, so get(0) is
                                // what did not fit of this stack, or null if all fit; with 40
                                // items and room for 30, 10 stay on the ground.
                                final ItemStack rest = inv.addItem(item.getItemStack()).get(0);
                                if (rest == null) entity.remove(); else item.setItemStack(rest);
                            }
                        }
                    }
                }
            }
        }
    }

    public void delete() {
        if (loc.getBlock().getType().equals(Material.HOPPER)) {
            final Hopper hopper = (Hopper) loc.getBlock().getState();
            final Inventory inv = hopper.getInventory();
            // Each non-empty slot is dropped at the hopper; the inventory itself is not emptied
            // here.
            for (ItemStack item : inv.getContents()) {
                if (item == null) continue;
                loc.getWorld().dropItemNaturally(loc, item);
            }
            if (hologram != null) {
                hologram.delete();
            }
        } else {
            // The hologram is removed whether or not the block is still a hopper.
            if (hologram != null) {
                hologram.delete();
            }
        }
    }

    public Location getLoc() {
        return loc;
    }

    public HopperType getType() {
        return type;
    }
}
