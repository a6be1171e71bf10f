// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager() {};
    private static CraftServer server;

    /**
     * Replaces any earlier server; Bukkit throws once one is set.
     */
    public static void setServer(CraftServer server) {
        Bukkit.server = server;
    }

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.console;
    }

    public static List<World> getWorlds() {
        return Collections.singletonList(server.world);
    }

    public static int broadcastMessage(String message) {
        return server.broadcast(message);
    }

    public static Iterator<Recipe> recipeIterator() {
        return server.recipes.iterator();
    }

    public static boolean addRecipe(Recipe recipe) {
        return server.recipes.add(recipe);
    }
}
