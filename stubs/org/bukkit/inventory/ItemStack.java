// Stand-in for Bukkit's ItemStack: prints as its material and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public final class ItemStack {

    private final Material material;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material material) {
        this.material = material;
    }

    /**
     * Returns the stored meta itself, where Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return material + " " + meta;
    }
}
