/*
 * Runs the plugin end to end on the simulated CraftServer. Each test writes or deletes
 * plugins/MobClear/config.yml, starts a fresh server that loads the plugin, sends console or
 * player command lines and advances time in 20-tick seconds. It then checks the printed text, the
 * remaining entities, the recipe list and the countdown read through MobClear.getInstance().
 * Printed text collects in one buffer that assertPrinted checks and empties, so each check sees
 * only what came after the previous one.
 */
package de.valleria.mobclear;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.joining;
import static org.junit.Assert.*;

import de.valleria.mobclear.data.Data;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.Test;

// MobClear on the stand-in server
public class MobClearTest {

    private static final Path CONFIG = Paths.get("plugins", "MobClear", "config.yml");
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private CraftServer server;

    private void start(String config) throws Exception { // without a config, the first start
        Files.createDirectories(CONFIG.getParent());
        // Deleting first makes a null config mean no file, so the first start writes defaults; the
        // new CraftServer also becomes Bukkit's server in place of the previous test's.
        Files.deleteIfExists(CONFIG);
        if (config != null) Files.write(CONFIG, config.getBytes(UTF_8));
        server = new CraftServer(new PrintStream(output, true, "UTF-8"));
        server.load();
    }

    private void assertPrinted(String... texts) throws Exception {
        String printed = output.toString("UTF-8");
        output.reset();
        // The whole printed text is the failure message, so a failing check shows everything
        // printed since the last reset.
        for (String text : texts) assertTrue(printed, printed.contains(text));
    }

    private void seconds(int seconds) {
        // Twenty ticks per simulated second, so seconds(2) runs 40 ticks.
        for (int tick = 0; tick < seconds * 20; tick++) server.tick();
    }

    private int countdown() {
        return MobClear.getInstance().getClearManager().getCountdown();
    }

    private String entities() {
        // Names come in summon order, with the player Steve first because the server creates him
        // when it is built; unnamed entities show their type.
        return server.world.getEntities().stream().map(Entity::getName).collect(joining(","));
    }

    @Test
    public void startWritesConfigAndKeepsEdits() throws Exception {
        start(null);
        String config = new String(Files.readAllBytes(CONFIG), UTF_8);
        assertEquals("useRecipe: true\ncountdownSeconds: 905\nannounceSeconds: [5, 10, 15, 30, 60, 120, 300, 600, 900]\n", config);
        assertPrinted("§aPlugin geladen.");
        // The second start reads the edited file, so the countdown must come up as 30, not the
        // default 905.
        start(config.replace("905", "30"));
        assertEquals(30, countdown());
    }

    @Test
    public void stopEndsCountdown() throws Exception {
        start(null);
        // stop calls onDisable and makes dispatch return false.
        assertFalse(server.dispatch("stop"));
        assertPrinted("§cPlugin entladen.");
        seconds(2);
        // Two seconds after stop the countdown is still at its starting 905, so no timer kept
        // counting.
        assertEquals(905, countdown());
    }

    @Test
    public void countdownWarnsThenClearsAndStartsAgain() throws Exception {
        start("useRecipe: true\ncountdownSeconds: 122\nannounceSeconds: [120, 65, 5]\n");
        server.dispatch("summon Cow");
        // With countdown 122, two seconds reach 120, the first listed value, printed as 2 minutes.
        seconds(2);
        assertPrinted("§cWarnung: Alle Items und Tiere werden in 2 Minuten §centfernt!");
        // From 119 down to 66 no listed value is reached, so nothing may be printed, not even for
        // the summoned cow.
        seconds(54);
        assertEquals(0, output.size());
        // After 57 seconds, 122 - 57 = 65, shown as 1 minute and 5 seconds.
        seconds(1);
        assertPrinted("in 1 Minuten, 5 Sekunden §centfernt!");
        seconds(60);
        assertPrinted("in 5 Sekunden §centfernt!");
        // At 0 only the cow is counted as removed, and the countdown starts again at 122.
        seconds(5);
        assertPrinted("§61 §aEntities entfernt.");
        assertEquals(122, countdown());
    }

    @Test
    public void clearKeepsPlayersVillagersItemFramesAndPets() throws Exception {
        start(null);
        // summon takes the third word as the name, so "Pig §bHaustier" is a pig named §bHaustier.
        for (String entity : "Cow,Zombie,Villager,ItemFrame,Pig §bHaustier,Pig §bHaustiere,Wolf §rBello".split(",")) {
            server.dispatch("summon " + entity);
        }
        // Of the seven summoned, Cow, Zombie and the pig named §bHaustiere go, giving 3; the
        // villager, item frame, exact §bHaustier pig and named wolf stay beside Steve.
        server.dispatch("mobclear clear");
        assertPrinted("§63 §aEntities entfernt.");
        assertEquals("Steve,Villager,ItemFrame,§bHaustier,§rBello", entities());
    }

    @Test
    public void infoAndHelp() throws Exception {
        start(null);
        server.dispatch("mobclear");
        assertPrinted("§6MobClear", "§b[Valleria]", "§c1.0");
        server.dispatch("mobclear help");
        server.dispatch("mobclear foo");
        // An unknown subcommand is expected to print the same help: the text spans the last line
        // of the first help and the start of the second.
        assertPrinted("Haustiermarke.\n" + Data.getPrefix() + "§7Hilfe für §eMobClear");
    }

    @Test
    public void markOnlyForPlayers() throws Exception {
        start(null);
        server.dispatch("mobclear mark");
        assertPrinted("Du musst ein Spieler sein.");
        // A leading slash sends the line as the player Steve, whose messages are printed with
        // "Steve: " in front.
        server.dispatch("/mobclear mark");
        assertPrinted("Steve: " + Data.getPrefix() + "§dDu hast eine §bHaustier Marke");
        assertEquals("§bHaustier", server.player.items.get(0).getItemMeta().getDisplayName());
    }

    @Test
    public void resetPutsCountdownBack() throws Exception {
        start(null);
        seconds(10);
        server.dispatch("mobclear reset");
        assertPrinted("§aDer Timer wurde zurückgesetzt.");
        // After 10 seconds the countdown is 895; reset sets 905 again, and one more second gives
        // 904.
        seconds(1);
        assertEquals(904, countdown());
    }

    @Test
    public void reloadAppliesConfigWithOneTimer() throws Exception {
        start(null);
        Files.write(CONFIG, "useRecipe: true\ncountdownSeconds: 50\nannounceSeconds: [48]\n".getBytes(UTF_8));
        server.dispatch("mobclear reload");
        seconds(1);
        // Going from 50 to 49 in one second means a single timer counts down after the reload.
        assertEquals(49, countdown());
        seconds(1);
        assertPrinted("in 48 Sekunden");
    }

    @Test
    public void playerWithoutPermissionChangesNothing() throws Exception {
        start(null);
        server.dispatch("summon Cow");
        // With op false the player's hasPermission returns false, so the cow must survive.
        server.player.op = false;
        server.dispatch("/mobclear clear");
        assertPrinted("Steve: " + Data.getNoPerm());
        assertEquals("Steve,Cow", entities());
    }

    @Test
    public void recipeMakesTheMarkUnlessDisabled() throws Exception {
        start(null);
        ShapedRecipe recipe = (ShapedRecipe) server.recipes.get(0);
        assertSame(Data.getMark(), recipe.getResult());
        assertArrayEquals(new String[]{"WAW", "SNS", "WDW"}, recipe.getShape());
        assertEquals("A=SIGN:0 D=DIAMOND:0 N=NAME_TAG:0 S=STICK:0 W=WOOL:3", recipe.getIngredientMap().entrySet().stream()
                .map(entry -> entry.getKey() + "=" + entry.getValue().getType() + ":" + entry.getValue().getDurability()).sorted().collect(joining(" ")));
        // A foreign recipe is added and the plugin loaded again; a size of 2 means the second load
        // added no duplicate mark recipe.
        server.recipes.add(() -> null);
        server.load();
        assertEquals(2, server.recipes.size());
        // A fresh server starts with no recipes, so with useRecipe false the list must stay empty.
        start("useRecipe: false\ncountdownSeconds: 905\nannounceSeconds: [5]\n");
        assertTrue(server.recipes.isEmpty());
    }
}
