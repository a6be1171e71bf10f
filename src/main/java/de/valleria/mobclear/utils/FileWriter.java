package de.valleria.mobclear.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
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
        if (file.exists()) { // read the saved values
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                Map<String, Object> loaded = (Map<String, Object>) yaml.load(reader);
                if (loaded != null) values = loaded;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void setDefaultValue(String key, Object value) { // only set and save a key the file lacks
        if (values.containsKey(key)) return;
        values.put(key, value);
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            yaml.dump(values, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean getBoolean(String key) {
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
