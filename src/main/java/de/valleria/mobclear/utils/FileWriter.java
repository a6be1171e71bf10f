/*
 * Keeps one YAML file's top-level keys in an insertion-ordered map. The constructor loads the file
 * if it exists, setDefaultValue adds a key only when it is missing and then rewrites the whole
 * file, and the getters cast the stored values. Loaded keys are never overwritten, so values
 * edited in the file win over defaults set later.
 */
package de.valleria.mobclear.utils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileWriter {

    private final File file;
    private final Yaml yaml = new Yaml();
    private Map<String, Object> values = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public FileWriter(String folderPath, String fileName) {
        file = new File(folderPath, fileName);
        try {
            if (file.exists()) { // read the saved values
                Map<String, Object> loaded = (Map<String, Object>) yaml.load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                // A file with empty YAML parses to null, so values stays the empty map.
                if (loaded != null) values = loaded;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void setDefaultValue(String key, Object value) { // only set and save a key the file lacks
        if (values.containsKey(key)) return;
        values.put(key, value);
        // Creates the folder before the first write; each missing default rewrites the whole map,
        // so three new keys mean three writes.
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), yaml.dump(values).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean getBoolean(String key) {
        // Unboxing cast: a missing key throws NullPointerException, and a stored value of another
        // type throws ClassCastException.
        return (boolean) values.get(key);
    }

    public int getInt(String key) {
        return (int) values.get(key);
    }

    @SuppressWarnings("unchecked")
    public List<Integer> getIntList(String key) {
        return (List<Integer>) values.get(key);
    }
}
