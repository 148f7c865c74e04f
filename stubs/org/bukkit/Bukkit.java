// Stand-in for Bukkit's static entry point, backed by the stand-in Server.
package org.bukkit;

import java.util.List;

import org.bukkit.inventory.Inventory;

public final class Bukkit {

    static Server server;

    public static List<World> getWorlds() {
        return List.of(server.world);
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    public static Server getScheduler() {
        return server;
    }
}
