// Stand-in for Bukkit's InventoryDragEvent; the view is the open Inventory.
package org.bukkit.event.inventory;

import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public final class InventoryDragEvent extends Event {

    private final Inventory view;
    private final Set<Integer> rawSlots;

    /**
     * Bukkit's constructor also takes the cursors, drag type and new items.
     */
    public InventoryDragEvent(Inventory view, Set<Integer> rawSlots) {
        this.view = view;
        this.rawSlots = rawSlots;
    }

    public Inventory getView() {
        return view;
    }

    public Set<Integer> getRawSlots() {
        return rawSlots;
    }
}
