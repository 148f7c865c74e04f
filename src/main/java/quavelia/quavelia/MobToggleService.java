/*
 * Holds the set of disabled mob types in memory and mirrors it to the plugin config under one list
 * key. The constructor loads that list at once, so the plugin's config must be usable before
 * construction. Every toggle writes the whole set back and saves the file. Only types that map to
 * a ManagedMob are kept, because loading filters out the rest and toggle only accepts a
 * ManagedMob. removeExisting is separate from toggling and scans every loaded world.
 */
package quavelia.quavelia;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps track of disabled mobs and stores the state in the plugin config.
 */
public final class MobToggleService {

    private static final String CONFIG_KEY = "disabled-mobs";

    private final JavaPlugin plugin;
    /**
     * EnumSet iterates in EntityType declaration order, but saving sorts by name anyway.
     */
    private final Set<EntityType> disabledMobs = EnumSet.noneOf(EntityType.class);

    public MobToggleService(JavaPlugin plugin) {
        this.plugin = plugin;
        loadFromConfig();
    }

    public boolean isDisabled(EntityType type) {
        return disabledMobs.contains(type);
    }

    public boolean isDisabled(ManagedMob mob) {
        return isDisabled(mob.entityType());
    }

    /**
     * Flips the state and returns the new one, where true means now disabled. In both branches the
     * config is saved before returning.
     */
    public boolean toggle(ManagedMob mob) {
        EntityType type = mob.entityType();
        if (disabledMobs.contains(type)) {
            disabledMobs.remove(type);
            saveToConfig();
            return false;
        }

        disabledMobs.add(type);
        saveToConfig();
        return true;
    }

    /**
     * Removes every living entity of the given type across all loaded worlds and returns how many;
     * with no match the result is 0.
     */
    public int removeExisting(EntityType type) {
        int removed = 0;
        for (World world : Bukkit.getWorlds()) {
            for (LivingEntity livingEntity : world.getLivingEntities()) {
                if (livingEntity.getType() != type) {
                    continue;
                }
                livingEntity.remove();
                removed++;
            }
        }
        return removed;
    }

    public void loadFromConfig() {
        // Cleared first so a reload replaces the current set instead of merging into it.
        disabledMobs.clear();

        List<String> configured = plugin.getConfig().getStringList(CONFIG_KEY);
        for (String entry : configured) {
            try {
                // ROOT-locale upper-casing lets entries like "zombie" match without
                // locale-specific case rules; unknown names throw IllegalArgumentException and are
                // logged and skipped.
                EntityType type = EntityType.valueOf(entry.toUpperCase(Locale.ROOT));
                // Valid entity types outside ManagedMob, such as COW, are dropped without a
                // warning.
                if (ManagedMob.fromEntityType(type) != null) {
                    disabledMobs.add(type);
                }
            } catch (IllegalArgumentException ignored) {
                plugin.getLogger().warning("Ongeldig mobtype in config genegeerd: " + entry);
            }
        }
    }

    public void saveToConfig() {
        List<String> entries = new ArrayList<>();
        for (EntityType type : disabledMobs) {
            entries.add(type.name());
        }
        // Sorting keeps the saved list stable and alphabetical, for example [CREEPER, ZOMBIE].
        entries.sort(String::compareTo);

        plugin.getConfig().set(CONFIG_KEY, entries);
        plugin.saveConfig();
    }
}
