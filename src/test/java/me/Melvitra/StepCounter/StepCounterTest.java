/*
 * Drives the plugin through the stub server: each test loads it fresh from target/classes with its
 * data in a temporary folder, feeds console-style lines and checks the messages a player or the
 * console received.
 */
package me.Melvitra.StepCounter;

import static org.junit.Assert.*;

import java.nio.file.*;
import me.Melvitra.StepCounter.objects.Counter;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class StepCounterTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    Server server;

    @Before public void start() throws Exception {
        Counter.Count.clear();
        server = new Server("target/classes", dir.getRoot());
    }

    /**
     * A null name reads the console's messages, and messages build up over the whole test rather
     * than per call.
     */
    String run(String name, String... lines) throws Exception {
        for(String line : lines) server.line(line);
        return String.join("|", (name == null ? server.console : server.players.get(name)).messages);
    }

    @Test public void steps() throws Exception {
        server.plugin.getConfig().set("counter.message", java.util.List.of("&e%count%", "%player%"));
        // Bob starts at 0,0,0 and the first move stays in that block, while the next two each
        // change block, which matches the expected 2.
        assertEquals("\u00a7e2|Bob",
                run("Bob", "join Bob steps.count", "move Bob .5 .9 .5", "move Bob 1 0 0", "move Bob 1 0 -1", "as Bob Counter"));
    }

    @Test public void stepCommands() throws Exception {
        server.plugin.getConfig().set("stepcommands.steps", 2);
        // Three block changes give one line, sent at step 2, and the stub knows no say command.
        assertEquals("Unknown command: say Bob has walked 2 steps!", run(null, "join Bob", "move Bob 1 0 0", "move Bob 2 0 0", "move Bob 3 0 0"));
    }

    @Test public void commands() throws Exception {
        assertTrue(run("Eve", "join Eve", "as Eve Counter", "as Eve StepCounter reload").matches(".*do not have permission.*don't have the permission.*"));
        Path config = dir.getRoot().toPath().resolve("StepCounter/config.yml");
        Files.writeString(config, Files.readString(config).replace("StepCounter reloaded.", "new"));
        // The first reload still reports the old text, and only the second shows the edited one.
        assertEquals("Only players may execute this command!|\u00a7cIncorrect Usage!|/StepCounter|\u00a7aStepCounter reloaded.|\u00a7anew",
                run(null, "Counter", "StepCounter", "StepCounter reload", "StepCounter reload"));
    }

    @Test public void restart() throws Exception {
        run(null, "join Bob", "move Bob 1 0 0");
        server.plugin.onDisable();
        // start() clears Counter.Count but keeps the same temporary folder, so the count of 1 must
        // survive through files there.
        start();
        assertTrue(run("Bob", "join Bob steps.count", "as Bob Counter").contains("walked \u00a7e1 "));
    }
}
