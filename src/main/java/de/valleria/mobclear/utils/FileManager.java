/*
 * Keeps the plugin's three config values, useRecipe, countdownSeconds and announceSeconds, backed
 * by config.yml in the plugin data folder. The constructor passes the field initializers to the
 * FileWriter as defaults, then reads all three back, so the getters return file values from
 * construction on. reload builds a fresh FileWriter and only reads again, without passing
 * defaults.
 */
package de.valleria.mobclear.utils;

import com.google.common.collect.Lists;

import de.valleria.mobclear.MobClear;

import java.util.List;

public class FileManager {

    private MobClear mobClear;
    private FileWriter fileWriter;

    // ----- config data ------------------
    private int countdownSeconds = 905;
    private List<Integer> announceSeconds = Lists.newArrayList(5, 10, 15, 30, 60, 120, 300, 600, 900);
    private boolean useRecipe = true;

    public FileManager(MobClear mobClear) {
        this.mobClear = mobClear;

        fileWriter = new FileWriter(mobClear.getDataFolder().getPath(), "config.yml");
        loadFile();
        readFile();
    }

    private void loadFile() { // save the default config data
        fileWriter.setDefaultValue("useRecipe", useRecipe);
        fileWriter.setDefaultValue("countdownSeconds", countdownSeconds);
        fileWriter.setDefaultValue("announceSeconds", announceSeconds);
    }

    private void readFile() { // load all data
        useRecipe = fileWriter.getBoolean("useRecipe");
        countdownSeconds = fileWriter.getInt("countdownSeconds");
        announceSeconds = fileWriter.getIntList("announceSeconds");
    }

    /**
     * Callers must push the new values into ClearManager themselves, as the reload command does.
     */
    public void reload() {
        fileWriter = new FileWriter(mobClear.getDataFolder().getPath(), "config.yml");
        readFile();
    }

    public FileWriter getFileWriter() {
        return fileWriter;
    }

    public int getCountdownSeconds() {
        return countdownSeconds;
    }

    public List<Integer> getAnnounceSeconds() {
        return announceSeconds;
    }

    public boolean isUseRecipe() {
        return useRecipe;
    }
}
