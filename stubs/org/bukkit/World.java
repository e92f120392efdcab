// Stand-in for Bukkit's World: blocks (AIR until set) and dropped items.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    public final List<Item> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(new Location(this, x, y, z)));
    }

    /**
     * Drops at exactly the given spot; real Bukkit scatters the item slightly.
     */
    public Item dropItemNaturally(Location location, ItemStack item) {
        Item entity = new Item(location.clone(), item.clone());
        entities.add(entity);
        return entity;
    }
}
