/*
 * Applies a config section's Name and Lore, with colour codes translated, to an item's meta and
 * returns that same item.
 */
package com.brisabex.chunkhopper.library.utils;

import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtils {

    public static ItemStack getConfigItem(ConfigurationSection section, ItemStack item) {
        // A null section returns the item unchanged.
        if (section == null) return item;
        ItemMeta meta = item.getItemMeta();
        if (section.getString("Name") != null) meta.setDisplayName(Utils.toColor(section.getString("Name")));
        List<String> lore = Lists.newArrayList();
        for (String line : section.getStringList("Lore")) {
            lore.add(Utils.toColor(line));
        }
        // Lore is always replaced, so a section without Lore gives the item empty lore.
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }
}
