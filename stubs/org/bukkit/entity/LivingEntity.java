// Stand-in for Bukkit's LivingEntity: a creature of one type in one world.
package org.bukkit.entity;

import org.bukkit.World;

public class LivingEntity {

    private final EntityType type;
    private final World world;

    public LivingEntity(EntityType type, World world) {
        this.type = type;
        this.world = world;
    }

    public EntityType getType() {
        return type;
    }

    public void remove() {
        world.entities.remove(this);
    }
}
