// Stand-in for Bukkit's InventoryClickEvent; the view is the open Inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public final class InventoryClickEvent extends Event {

    private final Inventory view;
    private final LivingEntity whoClicked;
    private final int rawSlot;

    public InventoryClickEvent(Inventory view, LivingEntity whoClicked, int rawSlot) {
        this.view = view;
        this.whoClicked = whoClicked;
        this.rawSlot = rawSlot;
    }

    public Inventory getView() {
        return view;
    }

    /**
     * Typed LivingEntity here, where Bukkit returns a HumanEntity.
     */
    public LivingEntity getWhoClicked() {
        return whoClicked;
    }

    public int getRawSlot() {
        return rawSlot;
    }
}
