// Stand-in for HolographicDisplays' ItemLine.
package com.gmail.filoghost.holographicdisplays.api.line;

import org.bukkit.inventory.ItemStack;

public class ItemLine extends HologramLine {

    public void setItemStack(ItemStack item) {
        value = item;
    }
}
