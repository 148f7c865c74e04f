/*
 * Connects the toggle state to the game: it cancels spawns of disabled managed mobs and makes the
 * mob menu a read-only toggle panel. The menu is recognised only by its title string, so any view
 * with that title gets this handling. A click on a mob slot toggles it through the shared
 * MobToggleService and clears existing mobs when the type is newly disabled. It then reports the
 * result in chat and reopens a fresh menu so the icons show the new state.
 */
package quavelia.quavelia;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class MobsListener implements Listener {

    private final JavaPlugin plugin;
    private final MobToggleService toggleService;

    public MobsListener(JavaPlugin plugin, MobToggleService toggleService) {
        this.plugin = plugin;
        this.toggleService = toggleService;
    }

    /**
     * HIGHEST runs after lower-priority handlers, so this decision comes late; ignoreCancelled
     * skips spawns that are already cancelled.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        // Unmanaged types return early; isDisabled would be false for them anyway, since only
        // managed types are ever stored.
        ManagedMob managedMob = ManagedMob.fromEntityType(event.getEntityType());
        if (managedMob == null) {
            return;
        }

        if (toggleService.isDisabled(event.getEntityType())) {
            event.setCancelled(true);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onInventoryClick(InventoryClickEvent event) {
        if (!MobsMenu.TITLE.equals(event.getView().getTitle())) {
            return;
        }

        // Cancelled for every click in this view, including clicks in the player's own inventory,
        // so no item moves while the menu is open.
        event.setCancelled(true);

        int topSize = event.getView().getTopInventory().getSize();
        // Raw slots 0 to topSize-1 are the menu, higher ones belong to the player inventory, and
        // negative values are outside the window.
        if (event.getRawSlot() < 0 || event.getRawSlot() >= topSize) {
            return;
        }

        ManagedMob managedMob = MobsMenu.getMobForSlot(event.getRawSlot());
        if (managedMob == null) {
            return;
        }

        boolean nowDisabled = toggleService.toggle(managedMob);
        int removed = 0;
        // Existing mobs are removed only when switching to off; switching back on spawns nothing.
        if (nowDisabled) {
            removed = toggleService.removeExisting(managedMob.entityType());
        }

        if (event.getWhoClicked() instanceof Player player) {
            String state = nowDisabled ? ChatColor.RED + "UIT" : ChatColor.GREEN + "AAN";
            player.sendMessage(ChatColor.YELLOW + managedMob.displayName() + ChatColor.GRAY + " staat nu " + state
                    + ChatColor.GRAY + ".");
            if (nowDisabled) {
                player.sendMessage(ChatColor.GRAY + "Verwijderd: " + ChatColor.YELLOW + removed + ChatColor.GRAY
                        + " bestaande mobs.");
            }

            // Deferred to the next server tick through the scheduler, so the new inventory is not
            // opened while this click event is still being handled.
            Bukkit.getScheduler().runTask(plugin, () -> player.openInventory(MobsMenu.create(toggleService)));
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onInventoryDrag(InventoryDragEvent event) {
        if (!MobsMenu.TITLE.equals(event.getView().getTitle())) {
            return;
        }

        int topSize = event.getView().getTopInventory().getSize();
        Set<Integer> rawSlots = event.getRawSlots();
        for (int slot : rawSlots) {
            // Cancels only when the drag touches at least one menu slot; drags wholly inside the
            // player inventory, raw slots 27 and up for this 27-slot menu, are allowed.
            if (slot < topSize) {
                event.setCancelled(true);
                return;
            }
        }
    }
}
