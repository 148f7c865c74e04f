// Stand-in for Bukkit's ItemMeta: prints as its display name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public final class ItemMeta {

    private String displayName;
    private List<String> lore = List.of();

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    @Override
    public String toString() {
        return displayName + " | " + String.join(" | ", lore);
    }
}
