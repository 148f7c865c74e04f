// Stand-in for Bukkit's JavaPlugin, set up by the stand-in Server from plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private File configFile;
    private YamlConfiguration config;

    public void init(Server server, File dataFolder, Map<String, ?> commandsInPluginYml) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        commandsInPluginYml.keySet().forEach(command -> commands.put(command, new PluginCommand()));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void saveDefaultConfig() {
        try {
            if (!configFile.exists()) {
                Files.createDirectories(configFile.toPath().getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A missing config file throws UncheckedIOException here; Bukkit's getConfig instead yields a
     * configuration holding only the defaults.
     */
    public YamlConfiguration getConfig() {
        try {
            if (config == null) {
                config = new YamlConfiguration(configFile);
            }
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Named after the data folder, that is the plug-in name from plugin.yml, instead of Bukkit's
     * own PluginLogger.
     */
    public Logger getLogger() {
        return Logger.getLogger(configFile.getParentFile().getName());
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public Server getServer() {
        return server;
    }
}
