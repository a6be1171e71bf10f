/*
 * Bukkit plugin entry point that wires the config, the command and the clear timer together when
 * enabled, and stops the timer when disabled. onEnable sets the static instance first, because the
 * command and the timer task reach the plugin through getInstance. It then builds FileManager, so
 * the config values exist before the optional recipe and the ClearManager are created from them.
 * ClearManager is only created in onEnable, so getClearManager returns null before that.
 */
package de.valleria.mobclear;

import de.valleria.mobclear.commands.MobClearCommand;
import de.valleria.mobclear.data.Data;
import de.valleria.mobclear.utils.ClearManager;
import de.valleria.mobclear.utils.FileManager;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MobClear extends JavaPlugin {

    private static MobClear instance;
    private FileManager fileManager;
    private ClearManager clearManager;

    @Override
    public void onEnable() {
        instance = this;
        fileManager = new FileManager(this);

        // load commands
        loadCommands();

        // load listener
        PluginManager pluginManager = Bukkit.getPluginManager();
        loadListener(pluginManager);

        // load the recipe if it´s enabled
        if (fileManager.isUseRecipe()) registerRecipe();

        // start countdown
        clearManager = new ClearManager(fileManager.getCountdownSeconds(), fileManager.getAnnounceSeconds());
        // The task starts ticking once per second right away, and onDisable cancels this same
        // task.
        clearManager.startTimer();

        log("§aPlugin geladen.");
    }

    @Override
    public void onDisable() {
        clearManager.stopTimer();

        log("§cPlugin entladen.");
    }

    private void loadCommands() {
        getCommand("mobclear").setExecutor(new MobClearCommand());
    }

    private void loadListener(PluginManager pluginManager) {
    }

    private void log(String message) {
        Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + message);
    }

    private void registerRecipe() {
        String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        Integer.parseInt(version.split("_")[1]);

        // remove the mark's earlier recipe
        Iterator<Recipe> recipes = Bukkit.recipeIterator();
        while (recipes.hasNext()) if (Data.getMark().equals(recipes.next().getResult())) recipes.remove();

        ShapedRecipe recipe = new ShapedRecipe(Data.getMark());
        // Corners are wool with data value 3, top middle a sign, left and right sticks, centre a
        // name tag and bottom middle a diamond; the result is the shared mark item.
        recipe.shape("WAW", "SNS", "WDW");
        recipe.setIngredient('W', Material.WOOL, 3);
        recipe.setIngredient('A', Material.SIGN);
        recipe.setIngredient('S', Material.STICK);
        recipe.setIngredient('N', Material.NAME_TAG);
        recipe.setIngredient('D', Material.DIAMOND);
        Bukkit.addRecipe(recipe);
    }

    public static MobClear getInstance() {
        return instance;
    }

    public FileManager getFileManager() {
        return fileManager;
    }

    public ClearManager getClearManager() {
        return clearManager;
    }
}
