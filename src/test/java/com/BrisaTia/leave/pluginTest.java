/*
 * Each test loads the compiled plug-in into a fresh stub server whose data folder is a JUnit
 * temporary directory, then types console lines and compares what the server printed and what it
 * wrote to plugins/leave/config.yml. The type helper clears the captured output first, so each
 * call returns only what its own lines produced.
 */
package com.BrisaTia.leave;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in from target/classes with the stand-in server's own loading code and types
 * console lines into it, as an admin and players would.
 */
class pluginTest {
    /**
     * The section sign and the colour letter are what the ChatColor stub leaves after translating
     * a code, so the test compares against translated text.
     */
    private static final String ERROR = "\u00a7cThis world is not a minigame world\n";
    private static final String USAGE = "[Steve] \u00a7b/mlc set [world] <sw:bw:pvp:tnttag:tntrun:li>\n"
            + "[Steve] \u00a7b/mlc remove [world]\n";

    /**
     * JUnit gives each test a new empty folder, so every test starts with no config.yml.
     */
    @TempDir
    File folder;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(folder, new PrintStream(printed, true, StandardCharsets.UTF_8));
        // The classes folder must already hold the compiled plug-in and its plugin.yml.
        server.load(new File("target/classes"));
    }

    private String type(String... lines) {
        // Without this reset, the returned text would also hold the output of earlier calls.
        printed.reset();
        for (String line : lines) {
            server.console(line);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    private Path config() {
        return new File(folder, "plugins/leave/config.yml").toPath();
    }

    @Test
    void startRegistersBothCommandsAndWritesTheDefaultConfigOnlyOnce() throws Exception {
        // The console is not a Player, so each of the two commands answers with this line, which
        // shows that both are registered.
        assertEquals("[CONSOLE] Alleen een speler kan deze command gebruiken\n".repeat(2), type("leave", "mlc"));
        assertTrue(Files.readString(config()).contains("luckeyIslandsLeaveCmd: li leave\n"));
        Files.writeString(config(), "bwLeaveCmd: bw quit\n");
        // A second load finds the edited config.yml and leaves it unchanged rather than writing
        // the bundled default over it.
        start();
        assertEquals("bwLeaveCmd: bw quit\n", Files.readString(config()));
    }

    @Test
    void leaveRunsTheLeaveCommandOfTheWorldsMinigame() {
        // In the stub an operator has every permission, while Alex has none.
        type("op Steve");
        for (String code : new String[] {"sw", "bw", "pvp", "tntrun", "tnttag", "li"}) {
            type("as Steve " + code + "World mlc set " + code);
            // For example, code "bw" maps bwWorld to bw, and Alex's leave there makes him perform
            // "/bw leave", which the server echoes.
            assertTrue(type("as Alex " + code + "World leave").contains("Alex issued server command: /" + code + " leave\n"), code);
        }
    }

    @Test
    void leaveInAWorldNeverSetOrRemovedGivesTheErrorMessage() throws IOException {
        type("op Steve", "as Steve arena1 mlc set bw", "as Steve arena2 mlc set sw",
                "as Steve arena1 mlc remove", "as Steve lobby mlc remove arena2");
        // Removing stores "none" under the world's key rather than deleting it, whether the world
        // is given by name or is the current one.
        assertTrue(Files.readString(config()).endsWith("arena1: none\narena2: none\n"));
        for (String world : new String[] {"lobby", "arena1", "arena2"}) {
            assertTrue(type("as Alex " + world + " leave").endsWith("[Alex] " + ERROR), world);
        }
    }

    @Test
    void mlcSetMapsTheCurrentOrANamedWorldAndRefusesUnknownCodes() throws IOException {
        // Steve is in lobby, but the named world arena2 gets the mapping.
        type("op Steve", "as Steve arena1 mlc set bw", "as Steve lobby mlc set arena2 li");
        String saved = Files.readString(config());
        assertTrue(saved.endsWith("arena1: bw\narena2: li\n"));
        assertTrue(type("as Steve arena3 mlc set xx").endsWith(USAGE));
        assertTrue(type("as Steve lobby mlc set arena3 xx").endsWith(USAGE));
        assertTrue(type("as Steve lobby mlc remove arena3 bw").endsWith(USAGE));
        assertEquals(saved, Files.readString(config()));
    }

    @Test
    void mlcWithoutThePermissionIsDeniedAndChangesNothing() throws IOException {
        // Reading the file before any command passes only because enabling wrote the default
        // config.
        String saved = Files.readString(config());
        assertTrue(type("as Alex arena1 mlc set bw")
                .endsWith("[Alex] \u00a74You don't have the minigamesleavecommand.admin permission\n"));
        assertEquals(saved, Files.readString(config()));
    }
}
