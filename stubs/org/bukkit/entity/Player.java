// Stand-in for Bukkit's Player, who joins the world: prints what the player would see.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public final class Player extends LivingEntity implements CommandSender {

    private final String name;
    private Inventory view = new Inventory(5, "Crafting");

    public Player(String name, World world) {
        super(EntityType.PLAYER, world);
        this.name = name;
        world.entities.add(this);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void openInventory(Inventory inventory) {
        view = inventory;
        sendMessage("view: " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                System.out.println("  " + slot + ": " + item);
            }
        }
    }

    /**
     * Returns the inventory itself, where Bukkit returns an InventoryView holding the top and
     * bottom inventories.
     */
    public Inventory getOpenInventory() {
        return view;
    }
}
