/*
 * Lists the twelve hostile mobs the plugin manages. Each one pairs an entity type with a spawn-egg
 * icon and a menu label. A static map built at class load turns an EntityType back into its
 * constant. Types not in the list give null, which the spawn listener and the config loader use to
 * ignore unmanaged mobs.
 */
package quavelia.quavelia;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * Hostile mobs that can be toggled in the GUI.
 */
public enum ManagedMob {
    ZOMBIE(EntityType.ZOMBIE, Material.ZOMBIE_SPAWN_EGG, "Zombie"),
    SKELETON(EntityType.SKELETON, Material.SKELETON_SPAWN_EGG, "Skeleton"),
    SPIDER(EntityType.SPIDER, Material.SPIDER_SPAWN_EGG, "Spider"),
    CREEPER(EntityType.CREEPER, Material.CREEPER_SPAWN_EGG, "Creeper"),
    ENDERMAN(EntityType.ENDERMAN, Material.ENDERMAN_SPAWN_EGG, "Enderman"),
    WITCH(EntityType.WITCH, Material.WITCH_SPAWN_EGG, "Witch"),
    SLIME(EntityType.SLIME, Material.SLIME_SPAWN_EGG, "Slime"),
    BLAZE(EntityType.BLAZE, Material.BLAZE_SPAWN_EGG, "Blaze"),
    GHAST(EntityType.GHAST, Material.GHAST_SPAWN_EGG, "Ghast"),
    PHANTOM(EntityType.PHANTOM, Material.PHANTOM_SPAWN_EGG, "Phantom"),
    HUSK(EntityType.HUSK, Material.HUSK_SPAWN_EGG, "Husk"),
    DROWNED(EntityType.DROWNED, Material.DROWNED_SPAWN_EGG, "Drowned");

    /**
     * Collectors.toMap throws on duplicate keys, so each constant needs a distinct EntityType or
     * class loading fails.
     */
    private static final Map<EntityType, ManagedMob> BY_ENTITY_TYPE = Arrays.stream(values())
            .collect(Collectors.toMap(ManagedMob::entityType, mob -> mob));

    private final EntityType entityType;
    private final Material icon;
    private final String displayName;

    ManagedMob(EntityType entityType, Material icon, String displayName) {
        this.entityType = entityType;
        this.icon = icon;
        this.displayName = displayName;
    }

    public EntityType entityType() {
        return entityType;
    }

    public Material icon() {
        return icon;
    }

    public String displayName() {
        return displayName;
    }

    /**
     * Returns null for any type that is not listed, for example EntityType.COW.
     */
    public static ManagedMob fromEntityType(EntityType entityType) {
        return BY_ENTITY_TYPE.get(entityType);
    }
}
