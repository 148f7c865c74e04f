// Stand-in for Bukkit's YamlConfiguration: a config file read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public final class YamlConfiguration {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public YamlConfiguration(File file) throws IOException {
        Map<String, Object> loaded = new Yaml().load(Files.readString(file.toPath()));
        if (loaded != null) {
            values.putAll(loaded);
        }
    }

    public List<String> getStringList(String key) {
        // Every element becomes text through String.valueOf, nulls and maps included, whereas
        // Bukkit keeps only strings and primitive wrappers.
        return values.get(key) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(values));
    }
}
