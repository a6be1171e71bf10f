// Stand-in for the Minecraft server (CraftBukkit 1.8): loads the plug-in of plugin.yml, ticks 20 times a second
// and reads the console lines that the README names.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class CraftServer implements Server {

    private final List<Entity> entities = new ArrayList<>();
    public final World world = () -> new ArrayList<>(entities);
    public final List<Recipe> recipes = new ArrayList<>();
    public final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            out.println(message);
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };
    public final CraftPlayer player = (CraftPlayer) summon("Player", "Steve");
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>(); // task -> next tick, period
    private final PrintStream out;
    private long ticks;
    private JavaPlugin plugin;

    public CraftServer(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    public void load() throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description);
        plugin.onEnable();
    }

    /**
     * Tasks are keyed by the Runnable, so scheduling the same object again replaces its entry;
     * Bukkit's scheduler would keep two tasks.
     */
    public BukkitTask schedule(Runnable task, long delay, long period) {
        tasks.put(task, new long[]{ticks + delay, period});
        return () -> tasks.remove(task);
    }

    public synchronized void tick() {
        ticks++;
        for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
            if (task.getValue()[0] <= ticks) {
                task.getValue()[0] += task.getValue()[1];
                task.getKey().run();
            }
        }
    }

    /**
     * Sends to every player with no permission check, unlike Bukkit, which reaches only holders of
     * the user broadcast permission.
     */
    public int broadcast(String message) {
        console.sendMessage(message);
        int players = 0;
        for (Entity entity : world.getEntities()) {
            if (entity instanceof Player) {
                ((Player) entity).sendMessage(message);
                players++;
            }
        }
        return players;
    }

    private Entity summon(String type, String name) {
        CraftEntity entity = type.equals("Player") ? new CraftPlayer() : type.equals("Villager") ? new CraftVillager()
                : type.equals("ItemFrame") ? new CraftItemFrame() : new CraftEntity();
        entity.type = type;
        entity.name = name;
        entities.add(entity);
        return entity;
    }

    // runs one console line; false once the server stops
    public synchronized boolean dispatch(String line) {
        CommandSender sender = line.startsWith("/") ? player : console;
        String[] words = line.substring(sender == player ? 1 : 0).split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command != null) {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } else if (words[0].equals("summon") && words.length > 1) {
            summon(words[1], words.length > 2 ? words[2] : null);
        } else if (words[0].equals("stop")) {
            plugin.onDisable();
            return false;
        } else {
            out.println("Unknown command: " + line);
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new PrintStream(System.out, true, "UTF-8"));
        server.load();
        ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
        clock.scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do {
            line = input.readLine();
        } while (server.dispatch(line == null ? "stop" : line));
        clock.shutdownNow();
    }

    public class CraftEntity implements Entity {

        private String type;
        private String name;

        public String getName() {
            return name != null ? name : type;
        }

        public void remove() {
            entities.remove(this);
        }
    }

    public class CraftVillager extends CraftEntity implements Villager {
    }

    public class CraftItemFrame extends CraftEntity implements ItemFrame {
    }

    public class CraftPlayer extends CraftEntity implements Player {

        public final List<ItemStack> items = new ArrayList<>();
        public boolean op = true;

        public void sendMessage(String message) {
            out.println(getName() + ": " + message);
        }

        public boolean hasPermission(String name) {
            return op;
        }

        /**
         * addItem keeps every stack and reports no leftovers, whereas Bukkit returns the stacks
         * that did not fit.
         */
        public PlayerInventory getInventory() {
            return stacks -> {
                items.addAll(Arrays.asList(stacks));
                return new HashMap<>();
            };
        }
    }
}
