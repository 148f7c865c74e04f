/*
 * Tests the plug-in end to end by feeding console lines to an org.bukkit.Server built on a
 * temporary folder, then checking what it prints and what it writes to config.yml. start redirects
 * System.out into a buffer and makes a fresh server for each test. run clears that buffer, runs
 * each line and returns the output without colour codes. The tests cover opening the menu, turning
 * a mob off and on, cancelled spawns, a restart, filtering of a hand-written config, and clicks or
 * drags that must toggle nothing.
 */
package quavelia.quavelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public final class QuaveliaTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    private Path config;

    @Before
    public void start() throws Exception {
        // Everything the server, players and console print goes to System.out, so it is redirected
        // with autoflush, and run can read it back as UTF-8.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server(folder.getRoot());
        // The server keeps plug-in data under plugins/ plus the name from plugin.yml, so this path
        // assumes that name is Quavelia.
        config = folder.getRoot().toPath().resolve("plugins/Quavelia/config.yml");
    }

    /** Runs console lines and returns what they printed, without colour codes. */
    private String run(String... lines) throws Exception {
        // The buffer is reset first so each call returns only the output of its own lines.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        // Removes each section sign together with the code character after it, which is how
        // ChatColor prints, so "§cAlleen" becomes "Alleen".
        return out.toString("UTF-8").replaceAll("\u00a7.", "");
    }

    @Test
    public void mobsOpensTheMenuForPlayersOnly() throws Exception {
        // Expects exactly twelve menu items, in slots 10 to 16 and 19 to 23, all with status AAN
        // because nothing has been turned off yet.
        assertTrue(run("as Alex mobs").matches(
                "\\[Alex] view: Mob Controle\n(  (1[0-6]|19|2[0-3]): \\w+ \\w+ \\| Status: AAN \\| Klik om te schakelen\n){12}"));
        assertEquals("[console] Alleen spelers kunnen het mob-menu openen.\n", run("mobs"));
    }

    @Test
    public void clickTurnsAMobOffClearingItsLivingOnesThenOnAgain() throws Exception {
        // Slot 10 holds Zombie, so Alex's click turns zombies off and removes the one spawned
        // zombie while the cow stays.
        String off = run("spawn zombie", "spawn cow", "as Alex mobs", "click Alex 10", "entities");
        assertTrue(off.contains("[Alex] Zombie staat nu UIT.\n[Alex] Verwijderd: 1 bestaande mobs.\nclick cancelled\n"
                + "[Alex] view: Mob Controle\n  10: ZOMBIE_SPAWN_EGG Zombie | Status: UIT"));
        // PLAYER is listed because a Player adds itself to the world's entities when Alex is first
        // named.
        assertTrue(off.endsWith("[COW, PLAYER]\n"));
        assertEquals("disabled-mobs:\n- ZOMBIE\n", Files.readString(config));

        String on = run("click Alex 10");
        assertTrue(on.startsWith("[Alex] Zombie staat nu AAN.\nclick cancelled\n"));
        assertTrue(on.contains("10: ZOMBIE_SPAWN_EGG Zombie | Status: AAN"));
        assertEquals("disabled-mobs: []\n", Files.readString(config));
    }

    @Test
    public void onlyADisabledManagedMobIsKeptFromSpawning() throws Exception {
        // With zombies off, only the ZOMBIE spawn is cancelled; SKELETON is still allowed and COW
        // is not among the managed mobs.
        run("as Alex mobs", "click Alex 10");
        assertEquals("ZOMBIE spawn cancelled\nSKELETON spawned\nCOW spawned\n",
                run("spawn zombie", "spawn skeleton", "spawn cow"));
        run("click Alex 10");
        assertEquals("ZOMBIE spawned\n", run("spawn zombie"));
    }

    @Test
    public void stateSurvivesARestart() throws Exception {
        run("as Alex mobs", "click Alex 12");
        // stop runs onDisable, and the new Server on the same folder loads the saved config, so
        // slot 12's Spider must still read UIT.
        server.stop();
        server = new Server(folder.getRoot());
        assertTrue(run("as Alex mobs").contains("12: SPIDER_SPAWN_EGG Spider | Status: UIT"));
    }

    @Test
    public void configKeepsOnlyManagedMobsAndWarnsOfUnknownNames() throws Exception {
        // The lower-case husk, the unknown FOO and COW, a real type that is not managed, test
        // three ways an entry is filtered.
        Files.writeString(config, "disabled-mobs: [husk, FOO, COW]\n");
        Logger logger = Logger.getLogger("Quavelia");
        // Warnings are sent into the same buffer. The handler is removed right after the server is
        // built, so only warnings raised while loading are caught, and it is flushed because a
        // StreamHandler buffers its output.
        StreamHandler warnings = new StreamHandler(out, new SimpleFormatter());
        logger.addHandler(warnings);
        server = new Server(folder.getRoot());
        logger.removeHandler(warnings);
        warnings.flush();
        // The check uses endsWith because SimpleFormatter first writes a line with the time and
        // source, and out still holds earlier output.
        assertTrue(out.toString("UTF-8").endsWith("WARNING: Ongeldig mobtype in config genegeerd: FOO\n"));
        server.stop();
        // After stop the file holds only HUSK, upper-cased; COW has been dropped.
        assertEquals("disabled-mobs:\n- HUSK\n", Files.readString(config));
    }

    @Test
    public void clicksAndDragsOffTheMenuSlotsToggleNothing() throws Exception {
        // Bob has no menu open, only the default crafting view, so his click passes.
        assertEquals("click allowed\n", run("click Bob 10"));
        run("as Alex mobs");
        // With the menu open, every click is cancelled, even one far outside the menu or on slot
        // 0, which shows no item; a drag over 30 and 5 is cancelled, while one over 30 and 31
        // passes.
        assertEquals("click cancelled\n".repeat(3) + "drag cancelled\ndrag allowed\n",
                run("click Alex -999", "click Alex 30", "click Alex 0", "drag Alex 30 5", "drag Alex 30 31"));
        // None of these clicks or drags changed the config.
        assertEquals("disabled-mobs: []\n", Files.readString(config));
    }
}
