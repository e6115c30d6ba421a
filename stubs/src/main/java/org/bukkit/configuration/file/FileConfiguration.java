// Stand-in for Paper 1.19.2's API, not the real one: only what HarvesterHoe, its example and its tests call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values live in nested maps with string keys; a path names them with dots, as in "WHEAT.max-age". */
public abstract class FileConfiguration {
    final Map<String, Object> root = new LinkedHashMap<>();
    final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions(this);

    public FileConfigurationOptions options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    /**
     * Unlike Bukkit, this stub ignores addDefault values until copyDefaults copies them, and it
     * returns a section as a Map rather than a ConfigurationSection.
     */
    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map<?, ?> section)) {
                return null;
            }
            node = section.get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        // A null value is stored here, whereas Bukkit removes the key instead.
        section.put(keys[keys.length - 1], value);
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public int getInt(String path) {
        return get(path) instanceof Number value ? value.intValue() : 0;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public abstract String saveToString();

    public void save(File file) throws IOException {
        Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
        Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
    }
}
