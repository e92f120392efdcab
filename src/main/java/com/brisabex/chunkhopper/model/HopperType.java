/*
 * Builds one hopper type from the config section Hoppers.name: its item from the Item subsection,
 * with a plain hopper passed as the default, and its collection materials from the Collection
 * string list. Names that Material.getMaterial does not recognise are skipped without a message.
 */
package com.brisabex.chunkhopper.model;

import com.google.common.collect.Lists;
import com.brisabex.chunkhopper.Main;
import com.brisabex.chunkhopper.library.utils.ItemUtils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class HopperType {

    private String name;
    private ItemStack item;
    private List<Material> materialList;

    public HopperType(String name) {
        this.name = name;
        this.materialList = Lists.newArrayList();
        item = ItemUtils.getConfigItem(Main.getInstance().getConfig().getConfigurationSection("Hoppers." + name + ".Item"), new ItemStack(Material.HOPPER));
        for (String mat : Main.getInstance().getConfig().getStringList("Hoppers." + name + ".Collection")) {
            if (Material.getMaterial(mat) != null) {
                System.out.print("[ChunkHopper] Registered " + mat + " as a material." );
                materialList.add(Material.getMaterial(mat));
            }
        }
    }

    public String getName() {
        return name;
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * Returns the internal list itself, so changes made through it affect this type.
     */
    public List<Material> getMaterialList() {
        return materialList;
    }
}
