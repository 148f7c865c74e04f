// Stand-in for a Bukkit world: the living entities in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.LivingEntity;

public final class World {

    public final List<LivingEntity> entities = new ArrayList<>();

    public List<LivingEntity> getLivingEntities() {
        return new ArrayList<>(entities);
    }
}
