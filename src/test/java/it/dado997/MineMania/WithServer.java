package it.dado997.MineMania;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * Rule tests of classes that need a running server (its world, console and version), with no
 * plug-in loaded.
 */
abstract class WithServer {

    static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private static CraftServer server;

    @BeforeAll
    static void start(@TempDir Path dir) {
        server = new CraftServer(dir.toFile(), new PrintStream(console, true, StandardCharsets.UTF_8));
        server.start();
    }

    @AfterAll
    static void stop() {
        server.shutdown();
    }
}
