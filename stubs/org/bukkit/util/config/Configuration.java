// Stand-in for the Bukkit API (stubs/): only what EZCalc calls; not the real Bukkit.
package org.bukkit.util.config;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file; a dotted path such as "variables.gold" names a value inside nested sections. */
public class Configuration {
    private final File file;
    private Map<String, Object> root = new LinkedHashMap<>();

    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file; a missing or empty one gives an empty configuration. */
    @SuppressWarnings("unchecked")
    public void load() {
        root = new LinkedHashMap<>();
        if (!file.exists()) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Object loaded = new Yaml().load(reader);
            if (loaded instanceof Map) {
                root = (Map<String, Object>) loaded;
            }
        } catch (IOException e) {
            // A read error throws here; Bukkit's load instead leaves the configuration empty.
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public boolean save() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, writer);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The value at path as text, or def when there is none. */
    public String getString(String path, String def) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        // Bukkit's version also stores def at a missing path; this one leaves the configuration
        // unchanged.
        return value == null ? def : value.toString();
    }

    @SuppressWarnings("unchecked")
    public void setProperty(String path, Object value) {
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
        section.put(keys[keys.length - 1], value);
    }
}
