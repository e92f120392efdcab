// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

    private final Location location;
    private boolean dead;

    public Entity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        // Shared, not a copy as in Bukkit.
        return location;
    }

    public boolean isDead() {
        return dead;
    }

    public void remove() {
        dead = true;
        location.getWorld().entities.remove(this);
    }
}
