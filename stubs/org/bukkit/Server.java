// Stand-in for a Minecraft server, its plug-in manager and scheduler: loads the plug-in from plugin.yml,
// then takes console lines (see the README).
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Server {

    final World world = new World();
    private final JavaPlugin plugin;
    private final Map<String, Player> players = new HashMap<>();
    private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    @SuppressWarnings("unchecked")
    public Server(File folder) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")),
                (Map<String, ?>) description.get("commands"));
        plugin.onEnable();
    }

    /**
     * Bukkit gives a separate PluginManager here; this stub returns the server itself, which also
     * acts as the scheduler.
     */
    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin owner) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(Map.entry(method, listener));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.getKey().getAnnotation(EventHandler.class).priority()));
    }

    /**
     * Bukkit runs such a task on a later tick and returns a BukkitTask; here the task is queued
     * and runs once the current console line is done.
     */
    public void runTask(JavaPlugin owner, Runnable task) {
        tasks.add(task);
    }

    /**
     * Returns whether the event ended up cancelled, where Bukkit's PluginManager.callEvent returns
     * nothing.
     */
    public boolean callEvent(Event event) throws ReflectiveOperationException {
        for (Map.Entry<Method, Listener> handler : handlers) {
            Method method = handler.getKey();
            if (method.getParameterTypes()[0].isInstance(event)
                    && !(method.getAnnotation(EventHandler.class).ignoreCancelled() && event.isCancelled())) {
                method.invoke(handler.getValue(), event);
            }
        }
        return event.isCancelled();
    }

    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.replaceFirst("^/", "").split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            // No permission is checked and the executor's result is dropped, so no usage text
            // follows a false result, unlike Bukkit.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "as" -> dispatch(player(words[1]), line.trim().split("\\s+", 3)[2]);
            case "click", "drag" -> {
                Player player = player(words[1]);
                Set<Integer> slots = new LinkedHashSet<>();
                for (int i = 2; i < words.length; i++) {
                    slots.add(Integer.parseInt(words[i]));
                }
                Event event = words[0].equals("click")
                        ? new InventoryClickEvent(player.getOpenInventory(), player, slots.iterator().next())
                        : new InventoryDragEvent(player.getOpenInventory(), slots);
                System.out.println(words[0] + (callEvent(event) ? " cancelled" : " allowed"));
            }
            case "spawn" -> {
                LivingEntity creature = new LivingEntity(EntityType.valueOf(words[1].toUpperCase(Locale.ROOT)), world);
                boolean cancelled = callEvent(new CreatureSpawnEvent(creature));
                if (!cancelled) {
                    world.entities.add(creature);
                }
                System.out.println(creature.getType() + (cancelled ? " spawn cancelled" : " spawned"));
            }
            case "entities" -> System.out.println(world.entities.stream().map(LivingEntity::getType).toList());
            default -> dispatch(message -> System.out.println("[console] " + message), line.trim());
        }
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, newName -> new Player(newName, world));
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File("."));
        Scanner console = new Scanner(System.in);
        String line;
        while (console.hasNextLine() && !(line = console.nextLine()).trim().equals("stop")) {
            try {
                server.run(line);
            } catch (RuntimeException | ReflectiveOperationException e) {
                System.out.println(e);
            }
        }
        server.stop();
    }
}
