// Stand-in for Bukkit's EntityType: the managed mobs, players and one creature that is not managed.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE, SKELETON, SPIDER, CREEPER, ENDERMAN, WITCH, SLIME, BLAZE, GHAST, PHANTOM, HUSK, DROWNED, COW, PLAYER
}
