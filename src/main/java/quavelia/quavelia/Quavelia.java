/*
 * Plugin entry point: on enable it writes the default config if absent and creates one toggle
 * service. It hands that service to the /mobs executor and the listener so both share state, and
 * it saves the state again on disable.
 */
package quavelia.quavelia;

import java.util.Objects;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public final class Quavelia extends JavaPlugin {

    private MobToggleService toggleService;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        toggleService = new MobToggleService(this);

        // Enabling fails with this message if plugin.yml declares no mobs command.
        PluginCommand mobsCommand = Objects.requireNonNull(getCommand("mobs"),
                "Command /mobs ontbreekt in plugin.yml");
        mobsCommand.setExecutor(new MobsCommand(toggleService));

        getServer().getPluginManager().registerEvents(new MobsListener(this, toggleService), this);
    }

    @Override
    public void onDisable() {
        // Null when onEnable stopped before the service was created.
        if (toggleService != null) {
            toggleService.saveToConfig();
        }
    }
}
