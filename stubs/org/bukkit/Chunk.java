// Stand-in for Bukkit's Chunk: a 16 by 16 column of a world.
package org.bukkit;

import org.bukkit.entity.Entity;

public class Chunk {

    private final World world;
    private final int x, z;

    Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    /**
     * Lists only dropped items; real chunks return every entity.
     */
    public Entity[] getEntities() {
        return world.entities.stream().filter(item -> equals(item.getLocation().getChunk())).toArray(Entity[]::new);
    }

    public boolean equals(Object other) {
        return other instanceof Chunk && ((Chunk) other).world == world && ((Chunk) other).x == x && ((Chunk) other).z == z;
    }
}
