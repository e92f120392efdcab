// Stand-in for Bukkit's Material: the names the plugin uses.
package org.bukkit;

public enum Material {
    AIR, HOPPER, WHEAT, CARROT, POTATO, ROTTEN_FLESH, BONE, STRING;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
