// Stand-in for Bukkit's CreatureSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public final class CreatureSpawnEvent extends Event {

    private final LivingEntity entity;

    /**
     * Takes no spawn reason, unlike Bukkit's constructor.
     */
    public CreatureSpawnEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }
}
