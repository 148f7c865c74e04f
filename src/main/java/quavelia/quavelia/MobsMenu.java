/*
 * Builds the 27-slot chest menu that shows each managed mob as a spawn egg with its current on/off
 * status. A fixed slot map, built once at class load, pairs the mob constants in declaration order
 * with the slot list. create uses that map to place items, and getMobForSlot uses it to turn a
 * clicked slot back into a mob. State is read from the toggle service only inside create, so
 * showing a change needs a newly created inventory.
 */
package quavelia.quavelia;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class MobsMenu {

    /**
     * The listener recognises the menu by comparing against this exact title, colour code
     * included.
     */
    public static final String TITLE = ChatColor.DARK_GREEN + "Mob Controle";
    private static final int SIZE = 27;

    /**
     * Middle and bottom rows without the edge columns: 10 to 16 and 19 to 23, twelve slots in all.
     */
    private static final int[] SLOTS = {10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23};
    /**
     * Declared after SLOTS so that array is already initialised when buildSlotMapping runs during
     * static setup.
     */
    private static final Map<Integer, ManagedMob> MOB_BY_SLOT = buildSlotMapping();

    private MobsMenu() {
    }

    public static Inventory create(MobToggleService toggleService) {
        Inventory inventory = Bukkit.createInventory(null, SIZE, TITLE);

        for (Map.Entry<Integer, ManagedMob> entry : MOB_BY_SLOT.entrySet()) {
            int slot = entry.getKey();
            ManagedMob mob = entry.getValue();
            boolean enabled = !toggleService.isDisabled(mob);
            inventory.setItem(slot, createMobItem(mob, enabled));
        }

        return inventory;
    }

    public static ManagedMob getMobForSlot(int slot) {
        return MOB_BY_SLOT.get(slot);
    }

    private static ItemStack createMobItem(ManagedMob mob, boolean enabled) {
        ItemStack item = new ItemStack(mob.icon());
        ItemMeta meta = item.getItemMeta();

        String status = enabled ? ChatColor.GREEN + "AAN" : ChatColor.RED + "UIT";
        meta.setDisplayName(ChatColor.YELLOW + mob.displayName());
        meta.setLore(List.of(
                ChatColor.GRAY + "Status: " + status,
                ChatColor.DARK_GRAY + "Klik om te schakelen"
        ));

        item.setItemMeta(meta);
        return item;
    }

    private static Map<Integer, ManagedMob> buildSlotMapping() {
        ManagedMob[] mobs = ManagedMob.values();
        // Class loading fails if there are more constants than slots; with twelve of each the
        // check passes, putting ZOMBIE in slot 10 and DROWNED in 23.
        if (mobs.length > SLOTS.length) {
            throw new IllegalStateException("Te veel mobs voor GUI-slots");
        }

        // LinkedHashMap keeps the slot order when create iterates it.
        Map<Integer, ManagedMob> mapping = new LinkedHashMap<>();
        for (int i = 0; i < mobs.length; i++) {
            mapping.put(SLOTS[i], mobs[i]);
        }
        return mapping;
    }
}
