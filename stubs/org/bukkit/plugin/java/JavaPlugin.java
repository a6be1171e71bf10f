// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private PluginDescriptionFile description;

    // the server hands it on when it loads the plug-in
    public void init(PluginDescriptionFile description) {
        this.description = description;
        // A plugin.yml without commands fails here; Bukkit allows it.
        description.getCommands().keySet().forEach(name -> commands.put(name, new PluginCommand()));
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public File getDataFolder() {
        return new File("plugins", description.getName());
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }
}
