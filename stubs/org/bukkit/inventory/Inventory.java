// Stand-in for Bukkit's Inventory; opened, it also serves as the view whose top inventory it is.
package org.bukkit.inventory;

public final class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public String getTitle() {
        return title;
    }

    public Inventory getTopInventory() {
        return this;
    }
}
