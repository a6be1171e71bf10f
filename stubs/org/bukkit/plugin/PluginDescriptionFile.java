// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {

    private final Map<String, Object> values;

    /**
     * No check for name, main or version, which Bukkit requires.
     */
    public PluginDescriptionFile(InputStream stream) {
        values = (Map<String, Object>) new Yaml().load(stream);
    }

    public String getName() {
        return values.get("name").toString();
    }

    public String getVersion() {
        return values.get("version").toString();
    }

    public String getMain() {
        return values.get("main").toString();
    }

    public List<String> getAuthors() {
        return (List<String>) values.get("authors");
    }

    public Map<String, Object> getCommands() {
        return (Map<String, Object>) values.get("commands");
    }
}
